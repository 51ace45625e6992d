/*
 * Shows the schedule as a recycler list driven by ScheduleViewModel, taken from the Koin scope
 * whose id is in the fragment arguments. Each state update sets the filter label, the scene and
 * the cell list. ScheduleOutputEvent actions open match center or ticket pages, show or hide the
 * filter dialog, add a calendar event, or scroll to a match. A scroll request for a match not yet
 * in the list is kept in pendingActiveMatchId and tried once after the next list is submitted.
 */
package origins.clubapp.schedule

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.LinearLayoutManager
import com.galvimex.arch.extensions.getViewModelProvider
import com.galvimex.components.adapter.recycler.decoration.CompositeItemDecoration
import com.galvimex.components.views2.content.IRecyclerContentView
import com.galvimex.coreui.fragments.BaseRecycler3Fragment
import com.galvimex.coreui.utils.extensions.setLabel
import com.galvimex.coreui.utils.extensions.writeToCalendar
import com.galvimex.coreui.viewmodel.BottomMenuHeightViewModel
import com.galvimex.coreui.views.ConstraintRecyclerContentView
import com.galvimex.kotlin.extensions.withArguments
import origins.clubapp.matchui.cells.MatchCell
import origins.clubapp.navigation.base.NavigationContainerHolder
import origins.clubapp.navigation.base.findParentFlowFragment
import origins.clubapp.navigation.season.SeasonNavigator
import origins.clubapp.schedule.filter.ScheduleFilterDialogFragment
import origins.clubapp.shared.viewflow.schedule.ScheduleOutputEvent
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.scope.getViewModel

class ScheduleFragment : BaseRecycler3Fragment<ScheduleViewModel.ScheduleStateUi, ScheduleOutputEvent>() {

    override val viewModel: ScheduleViewModel get() = super.viewModel as ScheduleViewModel

    // Match to scroll to once the next list has been submitted
    private var pendingActiveMatchId: String? = null

    /**
     * Built lazily on first use: the root-scope SeasonNavigator is pointed at the
     * NavigationContainerHolder from the parent flow fragment's ViewModelProvider.
     */
    private val navigator: SeasonNavigator by lazy {
        val flowFragment = findParentFlowFragment()
        getKoin().scopeRegistry.rootScope.get<SeasonNavigator>().apply {
            setNavigationContainerHolder(
                flowFragment.getViewModelProvider(null).get(NavigationContainerHolder::class.java)
            )
        }
    }

    /**
     * Falls back to an empty id when the argument is absent; newInstance is what stores the real
     * one.
     */
    private val scopeID: String
        get() = requireArguments().getString(KOIN_SCOPE_ID, "")

    /**
     * The owner is the parent fragment's ViewModelStore, so the ViewModel is kept there rather
     * than in this fragment's own store.
     */
    override fun createViewModel(): ScheduleViewModel =
        getKoin().getScope(scopeID).getViewModel<ScheduleViewModel>(
            owner = { ViewModelOwner(requireParentFragment().viewModelStore) }
        )

    override val layoutId: Int = R.layout.schedule_container_fragment

    override fun createContentView(context: Context): IRecyclerContentView =
        ConstraintRecyclerContentView(context, R.layout.schedule_fragment).also {
            initRecycler(it)
        }

    private lateinit var filterView: TextView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentView?.contentRecyclerView?.addItemDecoration(CompositeItemDecoration())
        contentView?.contentRecyclerView?.clipToPadding = false

        // Bottom padding equals the bottom menu height read once here, or 0 if it is not yet
        // known. With clipToPadding off, rows scroll into that padding instead of being clipped.
        val model = requireActivity().getViewModelProvider(null).get(BottomMenuHeightViewModel::class.java)
        contentView?.contentRecyclerView?.updatePadding(
            bottom = model.bottomMenuHeight.value ?: 0
        )
        filterView = view.findViewById(R.id.filter)
        filterView.setOnClickListener {
            viewModel.openFilter()
        }
    }

    override suspend fun onStateChanged(state: ScheduleViewModel.ScheduleStateUi) {
        filterView.setLabel(state.selectedFilter?.title, true)
        handleState(state.scene)
        // The callback runs once the new list is applied, so a pending match id is searched in the
        // fresh list. The id is cleared after this single lookup.
        adapter?.submitList(state.cells) {
            val idToFind = pendingActiveMatchId
            if (idToFind != null) {
                val scrollPos = adapter?.currentList?.indexOfFirst {
                    it is MatchCell && it.data.id == idToFind
                }
                scrollToPosition(scrollPos)
                pendingActiveMatchId = null
            }
        }
    }


    private var dialog: ScheduleFilterDialogFragment? = null

    override fun onReceiveAction(action: ScheduleOutputEvent) {
        when (action) {

            is ScheduleOutputEvent.OpenMatch -> {
                navigator.openMatchCenter(action.matchId, action.isFutureMatch, null)
            }

            is ScheduleOutputEvent.HideFilter -> {
                // Also dismisses every ScheduleFilterDialogFragment held by the child fragment
                // manager, including ones the dialog field does not reference.
                dialog?.dismiss()
                childFragmentManager.fragments.filterIsInstance<ScheduleFilterDialogFragment>().forEach { it.dismiss() }
            }

            is ScheduleOutputEvent.OpenFilter -> {
                // Each open creates a new dialog; HideFilter dismisses every one that is shown.
                dialog = ScheduleFilterDialogFragment()
                dialog?.show(childFragmentManager, null)
            }

            is ScheduleOutputEvent.AddToCalendar -> {
                writeToCalendar(action.calendarEvent)
            }

            is ScheduleOutputEvent.ScrollToMatch -> {
                val scrollPos = adapter?.currentList?.indexOfFirst {
                    it is MatchCell && it.data.id == action.activeMatchId
                }
                // If indexOfFirst gives -1, the id waits for the next submitted list. If the
                // adapter is null, scrollPos is null, which is not -1, so scrollToPosition does
                // nothing.
                if (scrollPos != -1) {
                    scrollToPosition(scrollPos)
                } else {
                    pendingActiveMatchId = action.activeMatchId
                }
            }

            is ScheduleOutputEvent.OpenTickets -> {
                navigator.openWebUrl(action.url, getString(R.string.schedule_buy_ticket))
            }
        }
    }

    override fun onRefresh() {
        viewModel.refresh()
    }

    /**
     * Offset 0 puts the item at the top edge. This does nothing when the position is null or the
     * layout manager is not a LinearLayoutManager.
     */
    private fun scrollToPosition(scrollPos: Int?) {
        val scrollPosValue = scrollPos
        if (scrollPosValue != null) {
            val layoutManager = contentView?.contentRecyclerView?.layoutManager as? LinearLayoutManager
            layoutManager?.scrollToPositionWithOffset(scrollPosValue, 0)
        }
    }

    companion object {
        private const val KOIN_SCOPE_ID = "koin_scope_id"

        /**
         * Stores the scope id that createViewModel reads back through scopeID.
         */
        fun newInstance(scopeId: String): ScheduleFragment =
            ScheduleFragment().withArguments { putString(KOIN_SCOPE_ID, scopeId) }
    }
}
