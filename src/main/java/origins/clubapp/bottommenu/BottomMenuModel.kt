package origins.clubapp.bottommenu

import androidx.lifecycle.ViewModel
import com.dornemex.kmm.gaba.base.store.Store
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import origins.clubapp.shared.di.OriginsSharedDI
import origins.clubapp.shared.viewflow.mainmenu.MainMenuOutputEvent
import origins.clubapp.shared.viewflow.mainmenu.MainMenuUiState
import origins.clubapp.shared.viewflow.mainmenu.models.BottomMenuType

/**
 * The bottom menu of the activity (kept in its view models): the menu drawn by BottomMenuFragment,
 * the tab MainFragment shows. Screens switch tabs through selectItem.
 */
class BottomMenuModel : ViewModel(), KoinComponent {

    /**
     * Over the one main menu feature of the shared DI (other features follow its events), so it is
     * not cancelled with this view model.
     */
    private val store: Store<MainMenuUiState, MainMenuOutputEvent> = get<OriginsSharedDI>().provideMainStore()

    val state: StateFlow<MainMenuUiState> = store.state.asFlow()

    val events: Flow<MainMenuOutputEvent> = store.outputEvents.asFlow()

    init {
        // The feature outlives the activity: a new main screen takes the menu of the current config.
        store.state.value.loadMenu()
    }

    fun selectItem(type: BottomMenuType) {
        store.state.value.selectItem(type)
    }

    fun sponsorClick() {
        store.state.value.sponsorClick()
    }
}
