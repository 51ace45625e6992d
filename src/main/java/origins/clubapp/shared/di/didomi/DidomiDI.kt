/*
 * Builds the Didomi store only when the available flag passed to the constructor is true;
 * otherwise it returns null, which callers must handle.
 */
package origins.clubapp.shared.di.didomi

import com.dornemex.kmm.gaba.base.store.Store
import com.dornemex.kmm.gaba.base.store.createStore
import origins.clubapp.shared.domain.utils.LocaleManager
import origins.clubapp.shared.viewflow.didomi.DidomiEvent
import origins.clubapp.shared.viewflow.didomi.DidomiFeature
import origins.clubapp.shared.viewflow.didomi.DidomiUiMapper
import origins.clubapp.shared.viewflow.didomi.DidomiUiState

class DidomiDI(
    private val localeManager: LocaleManager,
    private val available: Boolean,
) {

    fun provideDidomiStore(): Store<DidomiUiState, DidomiEvent>? {
        if (!available) {
            return null
        }

        // The underscores let Kotlin infer the remaining type arguments. The lambda's single
        // argument is handed to DidomiUiMapper to form the UI state.
        return createStore<DidomiUiState, _, _, _>(
            feature = DidomiFeature(),
            initialState = DidomiFeature.initialState(),
        ) { input ->
            DidomiUiMapper(input)
        }
    }
}
