package origins.clubapp.matchcenter.soccer

import com.dornemex.kmm.gaba.base.store.Store
import com.galvimex.coreui.kmm.Gaba3UiStateViewModel
import org.koin.core.scope.Scope
import origins.clubapp.shared.viewflow.base.viewmodel.LifecycleViewModel
import origins.clubapp.shared.viewflow.matchcenter.soccer.MatchCenterOutputSoccer
import origins.clubapp.shared.viewflow.matchcenter.soccer.MatchCenterUiStateSoccer
import origins.clubapp.shared.viewflow.matchcenter.soccer.models.MatchCenterTabSoccer

/**
 * The match centre header and tabs. It opens on [tab]; the match is reloaded every 30 seconds
 * while the screen is resumed. The screen's Koin scope closes with it.
 */
class MatchCenterViewModel(
    tab: MatchCenterTabSoccer,
    store: Store<MatchCenterUiStateSoccer, MatchCenterOutputSoccer>,
    private val scope: Scope,
) : Gaba3UiStateViewModel<MatchCenterUiStateSoccer, MatchCenterUiStateSoccer, MatchCenterOutputSoccer>(store), LifecycleViewModel {

    init {
        if (store.state.value.selectedTab.tabId != tab.ordinal) selectTab(tab.ordinal)
    }

    override fun mapUi(state: MatchCenterUiStateSoccer): MatchCenterUiStateSoccer = state

    override fun onResume() = store.state.value.refresh()

    override fun onPause() = store.state.value.cancelLoading()

    fun selectTab(tabId: Int) {
        if (store.state.value.selectedTab.tabId != tabId) store.state.value.selectTab(tabId)
    }

    override fun onCleared() {
        super.onCleared()
        if (!scope.closed) scope.close()
    }
}
