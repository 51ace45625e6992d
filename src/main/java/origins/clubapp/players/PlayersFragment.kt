/*
 * Hosts the players list screen. It resolves PlayersListViewModel from a Koin scope whose id comes
 * from the fragment arguments and renders each mapped state into a recycler and a filter label. It
 * turns output events and player-details deep links into navigation. The same scope id is handed
 * on to openPlayersFilter. lastFilter carries the previously shown filter type between
 * onStateChanged calls, so a change of filter can reset the scroll position.
 */
package origins.clubapp.players

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.galvimex.arch.extensions.getViewModelProvider
import com.galvimex.components.adapter.recycler.decoration.CompositeItemDecoration
import com.galvimex.components.views2.content.IRecyclerContentView
import com.galvimex.coreui.fragments.BaseRecycler3Fragment
import com.galvimex.coreui.utils.extensions.setLabel
import com.galvimex.coreui.viewmodel.BottomMenuHeightViewModel
import com.galvimex.coreui.views.ConstraintRecyclerContentView
import com.galvimex.kotlin.extensions.withArguments
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.scope.getViewModel
import origins.clubapp.navigation.base.NavigationContainerHolder
import origins.clubapp.navigation.base.findParentFlowFragment
import origins.clubapp.navigation.season.SeasonNavigator
import origins.clubapp.shared.viewflow.deeplinks.models.DeepLinkEntity
import origins.clubapp.shared.viewflow.players_list.PlayersListOutputEvent
import origins.clubapp.shared.viewflow.players_list.models.PlayerFilterType

class PlayersFragment :
    BaseRecycler3Fragment<PlayersListViewModel.PlayerListStateUi, PlayersListOutputEvent>() {
    /**
     * This is lateinit and is set in onViewCreated. Reading it earlier, as onStateChanged does,
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var filterView: TextView

    /**
     * This starts as null, so the first state with a non-null filter counts as a change and
     * scrolls to the top. A null followed by another null does not count as a change.
     */
    private var lastFilter: PlayerFilterType? = null

    /**
     * createViewModel below supplies a PlayersListViewModel, which this cast expects.
     */
    override val viewModel: PlayersListViewModel
        get() = super.viewModel as PlayersListViewModel

    /**
     * newInstance writes this argument. requireArguments throws IllegalStateException if no
     * arguments bundle was set.
     */
    private val scopeID: String
        get() = requireArguments().getString(KOIN_SCOPE_ID, "")

    /**
     * The navigator is built on first use rather than at creation, so the parent lookup only runs
     * once an action or deep link needs navigation.
     */
    private val navigator: SeasonNavigator by lazy {
        getKoin().get<SeasonNavigator>().also {
            it.setNavigationContainerHolder(findParentFlowFragment().getViewModelProvider(null).get(NavigationContainerHolder::class.java))
        }
    }

    /**
     * The view model is taken from the scope named by scopeID and kept in this fragment's
     * viewModelStore.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createViewModel(): PlayersListViewModel = getKoin().getScope(scopeID).getViewModel<PlayersListViewModel>(
        owner = { ViewModelOwner(viewModelStore) }
    )

    override val layoutId = R.layout.players_container_fragment

    override fun createContentView(context: Context): IRecyclerContentView {
        return ConstraintRecyclerContentView(context, R.layout.players_fragment).also {
            initRecycler(it)
        }
    }

    override fun initRecycler(contentView: IRecyclerContentView) {
        super.initRecycler(contentView)
        // Setting clipToPadding to false lets rows scroll through the bottom padding set in
        // onViewCreated instead of being cut off at it.
        contentView.contentRecyclerView.addItemDecoration(CompositeItemDecoration())
        contentView.contentRecyclerView.clipToPadding = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bottomMenuHeightViewModel: BottomMenuHeightViewModel = requireActivity()
            .getViewModelProvider(null)
            .get(BottomMenuHeightViewModel::class.java)
        this.contentView?.contentRecyclerView?.apply {
            // The menu height is read once, so later changes are not applied. An unset height
            // gives 0 padding.
            val bottomPadding = bottomMenuHeightViewModel.bottomMenuHeight.value ?: 0
            setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                bottomPadding
            )
        }
        filterView = view.findViewById(R.id.filter)
        // Taps only reach the view model. Opening the filter screen happens in onReceiveAction on
        // OpenPlayerFilter.
        filterView.setOnClickListener { viewModel.openFilter() }
    }

    override fun onReceiveDeepLink(newDeepLink: DeepLinkEntity?) {
        super.onReceiveDeepLink(newDeepLink)
        // The base-class deepLink is checked, not the newDeepLink parameter. The link is cleared
        // before navigating, so a later call does not open the same player again.
        when (val link = deepLink) {
            is DeepLinkEntity.PlayerDetails -> {
                clearDeepLink()
                navigator.openPlayerDetails(link.playerId)
            }
            else -> Unit
        }
    }

    override fun onRefresh() {
        viewModel.refresh()
    }

    override suspend fun onStateChanged(state: PlayersListViewModel.PlayerListStateUi) {
        // When no filter is selected, the title passed to setLabel is null.
        filterView.setLabel(state.selectedFilter?.title, true)
        handleState(state.scene)
        // This must be computed before lastFilter is overwritten below, because the commit
        // callback runs later. For example, if type A was shown and B arrives, the flag is true
        // and the list jumps to position 0.
        val newFilter = (lastFilter != state.selectedFilter?.filterType)
        adapter?.submitList(state.cells) {
            // Jump back to the top once the list for a different filter is shown
            if (newFilter) {
                ((contentView?.contentRecyclerView?.layoutManager) as? LinearLayoutManager)?.scrollToPositionWithOffset(0, 0)
            }
        }
        lastFilter = state.selectedFilter?.filterType
    }

    override fun onReceiveAction(action: PlayersListOutputEvent) {
        when (action) {
            is PlayersListOutputEvent.OpenPlayerDetails ->
                navigator.openPlayerDetails(action.player)
            is PlayersListOutputEvent.OpenPlayerFilter ->
                navigator.openPlayersFilter(scopeID)
            is PlayersListOutputEvent.ScrollToTop -> {
                // A hidden fragment ignores ScrollToTop.
                if (isVisible) {
                    contentView?.contentRecyclerView?.smoothScrollToPosition(0)
                }
            }
            is PlayersListOutputEvent.HideFilter -> Unit
        }
    }

    companion object {
        fun newInstance(scopeId: String): PlayersFragment {
            return PlayersFragment().withArguments {
                putString(
                    KOIN_SCOPE_ID,
                    scopeId
                )
            }
        }

        private const val KOIN_SCOPE_ID = "players_koin_scope_id"
    }
}
