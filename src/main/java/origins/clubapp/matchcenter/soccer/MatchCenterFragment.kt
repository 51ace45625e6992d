/*
 * Opens one match: it creates or restores a Koin scope holding the match id and whether the match
 * is in the future, and builds the view model and every tab fragment from that scope. The view
 * model's state drives the header, the toolbar title and the tab list; a changed list rebuilds the
 * pager's tabs and mediator and then moves the pager to the selected tab. Page swipes go back to
 * the view model through pageChangeCallback, while ShowTab actions move the pager directly. The
 * scope id is saved with the instance state so a recreated fragment rejoins the same scope.
 */
package origins.clubapp.matchcenter.soccer

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.galvimex.coreui.fragments.BaseGaba3Fragment
import com.galvimex.coreui.utils.extensions.listenScope
import com.galvimex.coreui.viewmodel.CollapsingHeaderViewModel
import com.galvimex.coreui.views.CommonTabConfigurationStrategy
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.scope.getViewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import origins.clubapp.commentary.CommentaryFragment
import origins.clubapp.latest_matches.LatestMatchesFragment
import origins.clubapp.lineups.LineUpsFragment
import origins.clubapp.matchcenter.soccer.databinding.MatchCenterFragmentBinding
import origins.clubapp.matchcenterstandings.MatchCenterStandingsFragment
import origins.clubapp.shared.viewflow.matchcenter.soccer.MatchCenterOutputSoccer
import origins.clubapp.shared.viewflow.matchcenter.soccer.MatchCenterUiStateSoccer
import origins.clubapp.shared.viewflow.matchcenter.soccer.models.MatchCenterTabSoccer
import origins.clubapp.shared.viewflow.matchcenter.soccer.models.MatchCenterTabUiSoccer
import origins.clubapp.stats.StatsFragment
import origins.clubapp.versus.VersusFragment
import java.util.UUID
import kotlin.math.abs

/**
 * The match centre: the collapsing match header over the tabs (commentary, line-ups, stats, head to
 * head, standings, latest matches). Its Koin scope holds the match's graph; the tabs find it by
 * its id.
 */
class MatchCenterFragment : BaseGaba3Fragment<MatchCenterUiStateSoccer, MatchCenterOutputSoccer>() {

    override val layoutId: Int = R.layout.match_center_fragment

    private lateinit var scope: Scope
    /**
     * Non-null only between onViewCreated and onDestroyView; states arriving without a view are
     * dropped.
     */
    private var binding: MatchCenterFragmentBinding? = null

    override val viewModel: MatchCenterViewModel get() = super.viewModel as MatchCenterViewModel

    override fun createViewModel(): MatchCenterViewModel = scope.getViewModel(owner = { ViewModelOwner(viewModelStore) }) {
        // The tab is matched by enum name; a missing name, or one that is not among the
        // MatchCenterTabSoccer entries, opens COMMENTS.
        parametersOf(
            requireArguments().getString(EXTRA_TAB)
                ?.let { name -> MatchCenterTabSoccer.entries.firstOrNull { it.name == name } }
                ?: MatchCenterTabSoccer.COMMENTS
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A restored instance reuses its saved scope id and so finds the scope it had; a new
        // instance gets a random id.
        val scopeId = savedInstanceState?.getString(EXTRA_SCOPE_ID) ?: UUID.randomUUID().toString()
        // The match id (empty when absent) and the future flag are declared under named qualifiers
        // before super.onCreate, so anything resolved in this scope can receive them.
        scope = getKoin().getOrCreateScope<MatchCenterFragment>(scopeId).also {
            it.declare(requireArguments().getString(EXTRA_MATCH_ID).orEmpty(), named("SCOPE_MATCH_ID"))
            it.declare(requireArguments().getBoolean(EXTRA_IS_FUTURE_MATCH), named("IS_FUTURE_MATCH"))
        }
        listenScope(scope)
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Lets onCreate find the same scope after the fragment is recreated.
        outState.putString(EXTRA_SCOPE_ID, scope.id)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = MatchCenterFragmentBinding.bind(view).also { binding = it }
        val collapsingHeader = scope.getViewModel<CollapsingHeaderViewModel>(owner = { ViewModelOwner(viewModelStore) })
        binding.toolbar.setNavigationIcon(R.drawable.toolbar_ic_back)
        binding.toolbar.setNavigationOnClickListener { NavHostFragment.findNavController(this).navigateUp() }
        // Every app-bar offset is published through headerData. The offset runs from 0 when
        // expanded to minus totalScrollRange when collapsed; with a range of 200 and an offset of
        // -50, the match view is transformed by 0.25.
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBar, offset ->
            collapsingHeader.headerData.value = CollapsingHeaderViewModel.HeaderData(offset, appBar.totalScrollRange)
            // A zero scroll range would divide by zero, so the transform waits until the bar can
            // scroll.
            if (appBar.totalScrollRange > 0) binding.matchView.transform(abs(offset).toFloat() / appBar.totalScrollRange)
        })
        binding.matchCenterPager.adapter = TabsAdapter(this)
        // Starting empty makes the first state always differ, so a new view always builds its
        // tabs.
        tabs = emptyList()
    }

    // Registered once the pager shows the selected tab, so the pager's first page does not
    // replace the tab the screen was opened on.
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        // A position outside tabs is ignored rather than selecting an unknown tab.
        override fun onPageSelected(position: Int) {
            viewModel.selectTab(tabs.getOrNull(position)?.tabId ?: return)
        }
    }

    override fun onDestroyView() {
        // The callback and adapter are released with the view, and a recreated view starts from a
        // fresh pager.
        binding?.matchCenterPager?.unregisterOnPageChangeCallback(pageChangeCallback)
        binding?.matchCenterPager?.adapter = null
        binding = null
        super.onDestroyView()
    }

    /**
     * The list the adapter and mediator were built from; TabsAdapter reads it directly, so it
     * changes only together with notifyDataSetChanged below.
     */
    private var tabs: List<MatchCenterTabUiSoccer> = emptyList()
    private var mediator: TabLayoutMediator? = null

    override suspend fun onStateChanged(state: MatchCenterUiStateSoccer) {
        val binding = binding ?: return
        binding.matchView.match = state.data
        // Each team name is resolved against the context; a missing name appears as null in the
        // title.
        binding.toolbarText.text = state.data?.let {
            "${it.homeTeamName.text?.getString(requireContext())} - ${it.awayTeamName.text?.getString(requireContext())}"
        }
        // Tabs are rebuilt only when the list differs, so ordinary refreshes keep the mediator and
        // pages.
        if (tabs != state.tabs) {
            tabs = state.tabs
            (binding.matchCenterPager.adapter as TabsAdapter).notifyDataSetChanged()
            // The previous mediator is detached before a new one is attached for the new list.
            mediator?.detach()
            // A tab tap shows its page at once: a page started during a smooth scroll could keep
            // an empty list, its layout request swallowed by the pager.
            mediator = TabLayoutMediator(
                binding.tabLayout,
                binding.matchCenterPager,
                true,
                false,
                CommonTabConfigurationStrategy(requireContext()) { tabs[it].title }
            ).also { it.attach() }
            // The pager moves to the selected tab before the callback is registered, so that move
            // is not reported back as a selection.
            showTab(state.selectedTab.tabId)
            // Unregistering first keeps the callback from being registered twice.
            binding.matchCenterPager.unregisterOnPageChangeCallback(pageChangeCallback)
            binding.matchCenterPager.registerOnPageChangeCallback(pageChangeCallback)
        }
        // Runs on every state, so a selection change without a tab-list change still moves the
        // pager.
        showTab(state.selectedTab.tabId)
    }

    override fun onReceiveAction(action: MatchCenterOutputSoccer) {
        // ShowTab passes the enum ordinal, which matches only because tab ids equal
        // MatchCenterTabSoccer ordinals, as the view model's comparison also expects.
        when (action) {
            is MatchCenterOutputSoccer.ShowTab -> showTab(action.tab.ordinal)
        }
    }

    private fun showTab(tabId: Int) {
        val pager = binding?.matchCenterPager ?: return
        // An id not in the list, or a tab already current, changes nothing; otherwise the pager
        // jumps without animation.
        val index = tabs.indexOfFirst { it.tabId == tabId }
        if (index >= 0 && pager.currentItem != index) pager.setCurrentItem(index, false)
    }

    /**
     * Item ids are tab ids, so when the list changes the adapter keeps the fragments of tabs that
     * remain and drops the rest, even if their positions shift.
     */
    private inner class TabsAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = tabs.size

        override fun getItemId(position: Int): Long = tabs[position].tabId.toLong()

        override fun containsItem(itemId: Long): Boolean = tabs.any { it.tabId.toLong() == itemId }

        /**
         * Every tab gets this fragment's scope id and reaches the match data declared in onCreate
         * through it.
         */
        override fun createFragment(position: Int): Fragment = when (tabs[position]) {
            is MatchCenterTabUiSoccer.Comments -> CommentaryFragment.newInstance(scope.id)
            is MatchCenterTabUiSoccer.LineUps -> LineUpsFragment.newInstance(scope.id)
            is MatchCenterTabUiSoccer.Stats -> StatsFragment.newInstance(scope.id)
            is MatchCenterTabUiSoccer.Versus -> VersusFragment.newInstance(scope.id)
            is MatchCenterTabUiSoccer.Standings -> MatchCenterStandingsFragment.newInstance(scope.id)
            is MatchCenterTabUiSoccer.LatestMatches -> LatestMatchesFragment.newInstance(scope.id)
        }
    }

    companion object {
        private const val EXTRA_SCOPE_ID = "scope_id"
        private const val EXTRA_MATCH_ID = "match_id"
        private const val EXTRA_IS_FUTURE_MATCH = "is_future_match"
        private const val EXTRA_TAB = "tab"

        /**
         * tab is a MatchCenterTabSoccer name; the commentary opens when it is null or unknown.
         */
        fun getArguments(matchId: String, isFutureMatch: Boolean, tab: String?): Bundle =
            bundleOf(EXTRA_MATCH_ID to matchId, EXTRA_IS_FUTURE_MATCH to isFutureMatch, EXTRA_TAB to tab)
    }
}
