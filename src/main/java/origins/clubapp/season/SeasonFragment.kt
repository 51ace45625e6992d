/*
 * Shows a season screen as a ViewPager2 with a TabLayout whose tabs come from SeasonUiState. Each
 * page is a standings, schedule or players fragment built with the id of a Koin scope this
 * fragment owns. The scope is created or restored in onCreate, and its id is saved so the view
 * model and the child pages resolve the same scope after recreation. State changes install the
 * adapter once, update its tab list and move the pager to the selected tab, while page swipes and
 * tab requests from an activity-level view model go back to the view model. Deep links pick a tab,
 * which is opened at once or held until the adapter exists.
 */
package origins.clubapp.season

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.galvimex.arch.extensions.getViewModelProvider
import com.galvimex.arch.extensions.nonNullObserve
import com.galvimex.coreui.fragments.BaseGaba3Fragment
import com.galvimex.coreui.fragments.FakeFragment
import com.galvimex.coreui.utils.extensions.consumeTopInsets
import com.galvimex.coreui.utils.extensions.listenScope
import com.galvimex.coreui.views.CommonTabConfigurationStrategy
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.scope.getViewModel
import org.koin.core.scope.Scope
import origins.clubapp.players.PlayersFragment
import origins.clubapp.schedule.ScheduleFragment
import origins.clubapp.season.databinding.SeasonFragmentBinding
import origins.clubapp.shared.viewflow.deeplinks.models.DeepLinkEntity
import origins.clubapp.shared.viewflow.season.SeasonOutputEvent
import origins.clubapp.shared.viewflow.season.SeasonUiState
import origins.clubapp.shared.viewflow.season.models.SeasonTabType
import origins.clubapp.shared.viewflow.season.models.SeasonTabUi
import origins.clubapp.standings.StandingsFragment
import java.util.UUID

class SeasonFragment : BaseGaba3Fragment<SeasonUiState, SeasonOutputEvent>() {

    private val binding: SeasonFragmentBinding by viewBinding<Fragment, SeasonFragmentBinding> { _: Fragment ->
        SeasonFragmentBinding.bind(requireView())
    }
    /**
     * createViewModel and createFragment both read this, so it must be assigned before either
     * runs.
     */
    private lateinit var scope: Scope

    override val layoutId: Int
        get() = R.layout.season_fragment

    override val viewModel: SeasonViewModel
        get() = super.viewModel as SeasonViewModel

    override fun createViewModel(): SeasonViewModel {
        // The view model comes from the fragment's scope but is stored in this fragment's
        // viewModelStore.
        return scope.getViewModel(owner = { ViewModelOwner(viewModelStore) })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Reuses the scope still registered under the saved id, or recreates one under that same
        // id so restored child pages pass a matching id. With no saved state, a random UUID
        // becomes the id.
        scope = savedInstanceState?.getString(EXTRA_SCOPE_ID)
            ?.let { id ->
                getKoin().scopeRegistry.getScopeOrNull(id)
                    ?: getKoin().createScope<SeasonFragment>(id)
            }
            ?: getKoin().createScope<SeasonFragment>(UUID.randomUUID().toString())
        listenScope(scope)
        // createViewModel reads scope, so it is assigned before the base onCreate runs.
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(EXTRA_SCOPE_ID, scope.id)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                this@SeasonFragment.onPageSelected(position)
            }
        })
        // Taken from the activity's provider, so other fragments in the same activity can request
        // a tab. Requests are observed only while this view exists.
        requireActivity().getViewModelProvider().get(SeasonTabUpdateViewModel::class.java).also {
            it.requestTabLiveData.nonNullObserve(viewLifecycleOwner) { tab ->
                viewModel.onTabSelected(tab)
            }
        }
        binding.tabLayout.consumeTopInsets()
    }

    private fun onPageSelected(position: Int) {
        // Reports a swipe only when that tab is not already selected, so applying the state's own
        // selection does not send it back to the view model.
        adapter?.tabs?.getOrNull(position)?.also {
            if (!it.isSelected) viewModel.onTabSelected(it.tab)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter getter reads from the pager, so after this the next onStateChanged builds a
        // new adapter and reattaches the mediator.
        binding.viewPager.adapter = null
    }

    override suspend fun onStateChanged(state: SeasonUiState) {
        val adapter = adapter ?: SeasonAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        // The equality check avoids calling notifyDataSetChanged when the tab list is unchanged.
        if (adapter.tabs != state.tabs) adapter.tabs = state.tabs
        var index = state.tabs.indexOfFirst { it.isSelected }
        if (binding.viewPager.adapter == null) {
            binding.viewPager.adapter = adapter
            TabLayoutMediator(
                binding.tabLayout,
                binding.viewPager,
                CommonTabConfigurationStrategy(requireContext()) { adapter.tabs[it].name }
            ).attach()
            // On the first attach, a tab held from a deep link overrides the state's selection and
            // is then cleared. For example, with PLAYERS pending and tabs [STANDINGS, SCHEDULE,
            // PLAYERS], the index becomes 2.
            initialTab?.let { ts ->
                index = adapter.tabs.indexOfFirst { it.tab == ts }
                initialTab = null
            }
        }
        openTab(index)
    }

    // Tab requested by a deep link before the pager had an adapter
    private var initialTab: SeasonTabType? = null

    private val adapter: SeasonAdapter?
        get() = binding.viewPager.adapter as? SeasonAdapter

    private inner class SeasonAdapter(fm: FragmentManager, lc: Lifecycle) : FragmentStateAdapter(fm, lc) {

        private val _tabs = mutableListOf<SeasonTabUi>()
        var tabs: List<SeasonTabUi>
            get() = _tabs
            set(value) {
                // Copies into a list the adapter owns, so later changes to the caller's list do
                // not reach the pager.
                _tabs.clear()
                _tabs.addAll(value)
                notifyDataSetChanged()
            }

        override fun getItemCount(): Int {
            return _tabs.size
        }

        override fun createFragment(position: Int): Fragment {
            return when (tabs[position].tab) {
                // Each page gets the scope id so it resolves the same Koin scope as this fragment.
                SeasonTabType.STANDINGS -> StandingsFragment.newInstance(scope.id)
                SeasonTabType.SCHEDULE -> ScheduleFragment.newInstance(scope.id)
                SeasonTabType.PLAYERS -> PlayersFragment.newInstance(scope.id)
                else -> FakeFragment.newInstance("")
            }
        }
    }

    private fun handleDeepLink() {
        val tab = when(deepLink) {
            DeepLinkEntity.Standings -> {
                clearDeepLink()
                SeasonTabType.STANDINGS
            }
            DeepLinkEntity.Schedule -> {
                clearDeepLink()
                SeasonTabType.SCHEDULE
            }
            is DeepLinkEntity.PlayerDetails -> SeasonTabType.PLAYERS
            DeepLinkEntity.Team -> {
                clearDeepLink()
                SeasonTabType.PLAYERS
            }
            else -> null
        }
        // Without an adapter the index is -1, and the tab is stored in initialTab for
        // onStateChanged to use once the pager is set up.
        val index = adapter?.tabs?.indexOfFirst { it.tab == tab } ?: -1
        if (index >= 0) {
            openTab(index)
        } else {
            initialTab = tab
        }
    }

    override fun onReceiveDeepLink(newDeepLink: DeepLinkEntity) {
        super.onReceiveDeepLink(newDeepLink)
        handleDeepLink()
    }

    private fun openTab(index: Int) {
        // Skips a move to the current page or to an index past the tab list. The jump is made
        // without animation.
        if (binding.viewPager.currentItem != index && index < (adapter?.tabs?.size ?: 0)) {
            binding.viewPager.setCurrentItem(index, false)
        }
    }

    override fun onReceiveAction(action: SeasonOutputEvent) {
    }

    companion object {
        private const val EXTRA_SCOPE_ID = "scope_id"
    }
}
