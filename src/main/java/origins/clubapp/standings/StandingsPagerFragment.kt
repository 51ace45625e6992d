/*
 * Shows one standings table, chosen by a type passed in the fragment arguments, with a view model
 * shared through the grandparent fragment. On view creation it wires pull-to-refresh to that view
 * model, pads the list by the bottom menu height, and collects the view model state while the view
 * is started. Each state picks the first table matching the type, records the selected team's
 * index and hands the table to the list. scrollToCurrentTeam reuses that recorded index, so it
 * acts only after a state has arrived.
 */
package origins.clubapp.standings

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.galvimex.arch.extensions.getViewModelProvider
import com.galvimex.coreui.fragments.BaseFragment
import com.galvimex.coreui.utils.extensions.listenScrollAndUpdateElevation
import com.galvimex.coreui.viewmodel.BottomMenuHeightViewModel
import com.galvimex.kotlin.extensions.dpToPx
import com.galvimex.kotlin.extensions.withArguments

import kotlinx.coroutines.launch

import kotlin.math.max

import origins.clubapp.matchui.views.StandingsHeaderView
import origins.clubapp.matchui.views.StandingsView
import origins.clubapp.shared.viewflow.standings.models.StandingsItemUi
import origins.clubapp.shared.viewflow.standings.models.StandingsType

class StandingsPagerFragment : BaseFragment(), ScrollToCurrentTeamListener {

    /**
     * Null when the argument is missing or is not a StandingsType.
     */
    private val standingsType by lazy { requireArguments().getSerializable(STANDINGS_TYPE) as? StandingsType }
    private val viewModel by lazy(::createViewModel)

    /**
     * Scoped to the grandparent fragment, so every page under it shares one instance and one
     * refresh. requireParentFragment throws if this fragment is not nested two levels deep.
     */
    private fun createViewModel(): StandingsViewModel = getViewModelProvider(requireParentFragment().requireParentFragment())[StandingsViewModel::class.java]

    override val layoutId: Int
        get() = R.layout.standings_pager_fragment

    /**
     * Null until a state arrives or when no table matches the type. It is -1 when the table has no
     * selected row, because indexOfFirst returns -1 in that case.
     */
    private var selectedItem: Int? = null
    private lateinit var standings: StandingsView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val refreshLayout = view.findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
        refreshLayout.setOnRefreshListener { viewModel.refresh() }
        val bottomMenuHeightViewModel = getViewModelProvider(requireActivity())[BottomMenuHeightViewModel::class.java]
        standings = view.findViewById<StandingsView>(R.id.standingsView).apply {
            clipToPadding = false
            // The bottom menu height is read once here, not observed. With clipToPadding false,
            // rows scroll beneath that padding instead of being cut off.
            setPadding(paddingLeft, paddingTop, paddingRight, bottomMenuHeightViewModel.bottomMenuHeight.value ?: 0)
        }
        val header = view.findViewById<StandingsHeaderView>(R.id.standingsHeaderView)
        standings.listenScrollAndUpdateElevation(view.findViewById(R.id.fakeShadow), 2f.dpToPx(requireContext()))
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state
                    .collect { state ->
                        val items = state.items
                        // Every new state stops the refresh spinner, whether or not it came from a
                        // pull.
                        refreshLayout.isRefreshing = false
                        // The round name comes from the first item of any type, not from the
                        // matching table.
                        header.round = items.firstOrNull()?.roundName
                        val standingsData = items.firstOrNull { it.standingsType == standingsType }
                        // If the selected index is 5, the list starts at 3. If it is 1 or -1, max
                        // clamps the start to 0.
                        selectedItem = standingsData?.standings?.indexOfFirst { item -> item is StandingsItemUi && item.isSelected }
                        // Start the list two rows above the selected team
                        selectedItem?.let { position -> standings.setData(standingsData, max(position - 2, 0)) } ?: standings.setData(standingsData)
                    }
            }
        }
    }

    /**
     * Puts the selected row at the top with no offset. Does nothing before the first state or if
     * the list does not use a LinearLayoutManager.
     */
    override fun scrollToCurrentTeam() {
        val currentTeamIndex = selectedItem
        if (currentTeamIndex != null) {
            (standings.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(currentTeamIndex, 0)
        }
    }

    companion object {
        private const val STANDINGS_TYPE = "standings_type"

        /**
         * Without this argument, requireArguments throws when standingsType is first read.
         */
        fun newInstance(standingsType: StandingsType) = StandingsPagerFragment().withArguments { putSerializable(STANDINGS_TYPE, standingsType) }
    }
}
