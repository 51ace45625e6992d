/*
 * Shows standings in two pagers kept in step: a ViewPager2 of standings pages built in code, and a
 * title ViewPager from the binding with back and next buttons. The view model comes from a Koin
 * scope whose id travels in the arguments, and it is stored in the parent fragment's
 * ViewModelStore. Each new state fills both adapters from the same items. Selecting a title moves
 * the content pager and reports the choice to the view model, while swiping the content pager
 * moves the title pager. Output events open or dismiss the filter dialog, or scroll the current
 * page to the current team.
 */
package origins.clubapp.standings

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.galvimex.coreui.fragments.BaseContent3Fragment
import com.galvimex.coreui.utils.extensions.setLabel
import com.galvimex.coreui.views.NestedScrollableHost
import com.galvimex.coreui.views.SimpleContentView
import com.galvimex.kotlin.extensions.withArguments
import origins.clubapp.shared.viewflow.standings.StandingsOutputEvent
import origins.clubapp.shared.viewflow.standings.StandingsUiState
import origins.clubapp.standings.adapters.StandingsPagerAdapter
import origins.clubapp.standings.adapters.TitlePagerAdapter
import origins.clubapp.standings.databinding.StandingsFragmentBinding
import origins.clubapp.standings.filter.StandingsFilterDialogFragment
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.scope.getViewModel
import org.koin.java.KoinJavaComponent

class StandingsFragment : BaseContent3Fragment<StandingsUiState, StandingsOutputEvent>() {

    companion object {

        /**
         * Argument key under which newInstance stores the Koin scope id.
         */
        private const val KOIN_SCOPE_ID = "standings_koin_scope_id"

        fun newInstance(scopeId: String) = StandingsFragment().withArguments {
            putString(KOIN_SCOPE_ID, scopeId)
        }
    }

    /**
     * requireArguments throws if the fragment was created without arguments, so build it through
     * newInstance.
     */
    private val scopeID: String get() = requireArguments().getString(KOIN_SCOPE_ID, "")

    /**
     * The view model lives in the parent fragment's ViewModelStore, so requireParentFragment
     * throws unless this fragment is nested in another fragment.
     */
    override fun createViewModel(): StandingsViewModel = KoinJavaComponent.getKoin().getScope(scopeID).getViewModel(
        owner = { ViewModelOwner(requireParentFragment().viewModelStore) },
        clazz = StandingsViewModel::class
    )

    /**
     * The cast holds because createViewModel returns a StandingsViewModel.
     */
    override val viewModel: StandingsViewModel get() = super.viewModel as StandingsViewModel

    override suspend fun onStateChanged(state: StandingsUiState) {
        Log.d("StandingsFragment", "handle state: $state")

        handleState(state.scene)

        binding.champName.setLabel(state.selectedFilter?.title, true)
        val items = state.items
        if (items.isNotEmpty()) {
            binding.standingsNav.isVisible = true
            // Only the page count is compared: 0 old and 4 new items jumps to page 1, while 3 old
            // and 3 new items keeps the current page even if the items differ.
            val isNewPages = adapter.data.size != items.size
            adapter.data = items
            titlePagerAdapter.data = items.toMutableList()
            // When the pages change, the second page is shown first with two or more of them,
            // otherwise the first, without animation; a new state of the same pages keeps the
            // page the user is on.
            if (isNewPages) viewPager?.setCurrentItem(if (items.size >= 2) 1 else 0, false)
            // With a single page both arrows are hidden; with more, the title listener's
            // onPageSelected sets their visibility.
            if (items.size <= 1) {
                binding.next.isInvisible = true
                binding.back.isInvisible = true
            }
        } else {
            binding.standingsNav.isGone = true
        }
    }

    override fun onReceiveAction(action: StandingsOutputEvent) { when (action) {
        is StandingsOutputEvent.HideFilter -> {
            dialog?.dismiss()
            // Also dismisses any filter dialog in the child fragment manager that is not the one
            // held in dialog.
            childFragmentManager.fragments.filterIsInstance<StandingsFilterDialogFragment>().forEach { it.dismiss() }
        }
        is StandingsOutputEvent.OpenFilter -> {
            // Kept so that HideFilter can dismiss this instance.
            dialog = StandingsFilterDialogFragment().also {
                it.show(childFragmentManager, null)
            }
        }
        StandingsOutputEvent.ScrollToSelectedItem -> {
            viewPager?.let {
                val position = it.currentItem
                // Nothing happens if the adapter returns no fragment for the current position.
                adapter.getItem(position)?.scrollToCurrentTeam()
            }
        }
    } }

    private var dialog: StandingsFilterDialogFragment? = null

    override val layoutId: Int = R.layout.standings_fragment
    private var _binding: StandingsFragmentBinding? = null
    /**
     * Throws if used outside the span from onViewCreated to onDestroyView.
     */
    private val binding get() = requireNotNull(_binding)

    /**
     * Assigned while createContentView builds the view, and cleared in onDestroyView.
     */
    private var viewPager: ViewPager2? = null

    /**
     * Rebuilt in onViewCreated for each view, because it is tied to the view lifecycle.
     */
    private lateinit var adapter: StandingsPagerAdapter

    override fun createContentView(context: Context) = SimpleContentView(
        context,
        NestedScrollableHost(context).apply {
            viewPager = ViewPager2(context).apply {
                id = R.id.viewPager
            }.also { addView(it) }
        }
    )

    /**
     * Created once per fragment instance, so it outlives each view; onDestroyView only detaches
     * it.
     */
    private val titlePagerAdapter = TitlePagerAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reuse the binding cached in the view tag, or bind and cache it
        val tag = view.getTag(com.galvimex.components.adapter.R.id.composite_adapter_viewbinding_tag)
        // The binding is cached in the view tag so that a later bind on the same view reuses it.
        this._binding = if (tag == null) {
            StandingsFragmentBinding.bind(view).also {
                view.setTag(com.galvimex.components.adapter.R.id.composite_adapter_viewbinding_tag, it)
            }
        } else {
            tag as StandingsFragmentBinding
        }
        this.adapter = StandingsPagerAdapter(
            childFragmentManager,
            viewLifecycleOwner.lifecycle
        )
        viewPager?.adapter = adapter
        viewPager?.offscreenPageLimit = 1
        binding.titlePager.offscreenPageLimit = 1
        binding.titlePager.adapter = titlePagerAdapter
        // Both listeners are removed in onDestroyView, before the binding is cleared.
        binding.titlePager.addOnPageChangeListener(onPageChangeListener)
        viewPager?.registerOnPageChangeCallback(onPageChangeCallBack)
        binding.next.setOnClickListener {
            // The arrows only move the title pager; its onPageSelected then moves the content
            // pager.
            binding.titlePager.currentItem = binding.titlePager.currentItem + 1
        }
        binding.back.setOnClickListener {
            binding.titlePager.currentItem = binding.titlePager.currentItem - 1
        }
        binding.champName.setOnClickListener {
            viewModel.openFilter()
        }
    }

    override fun onRefresh() {
        viewModel.refresh()
    }

    private val onPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        // For example, with 3 titles, position 0 hides back and shows next, while position 2 shows
        // back and hides next.
        override fun onPageSelected(position: Int) {
            binding.next.isInvisible = !(titlePagerAdapter.data.size > 1 && titlePagerAdapter.data.size != position + 1)
            binding.back.isInvisible = !(titlePagerAdapter.data.size > 1 && position != 0)
            if (viewPager?.currentItem != position) {
                // Both adapters get the same items, but this guard skips pages the content adapter
                // lacks.
                if(adapter.data.size > position) {
                    viewPager?.setCurrentItem(position)
                }
            }
            // Runs for every title selection, including ones started by a swipe on the content
            // pager.
            viewModel.selectStandings(titlePagerAdapter.data[position])
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }

    private val onPageChangeCallBack: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Setting the title page calls onPageSelected above, where the content pager
                // already sits at position, so the two listeners don't loop.
                if (titlePagerAdapter.data.size > position) {
                    binding.titlePager.currentItem = position
                }
            }
        }

    override fun onDestroyView() {
        // This teardown needs binding, so it must run before _binding is set to null.
        binding.titlePager.removeOnPageChangeListener(onPageChangeListener)
        viewPager?.unregisterOnPageChangeCallback(onPageChangeCallBack)
        viewPager?.adapter = null
        binding.titlePager.adapter = null
        _binding = null
        viewPager = null
        super.onDestroyView()
    }
}
