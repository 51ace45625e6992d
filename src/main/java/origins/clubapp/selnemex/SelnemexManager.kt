package origins.clubapp.selnemex

import android.app.Application
import android.view.View
import com.dornemex.kmm.gaba.base.store.Store
import eu.selnemex.sdk.getSelnemex
import origins.clubapp.shared.viewflow.axeptio.AxeptioEvent
import origins.clubapp.shared.viewflow.axeptio.AxeptioUiState
import origins.clubapp.shared.viewflow.axeptio.models.AxeptioAnalyticsType
import origins.clubapp.shared.viewflow.axeptio.models.AxeptioResult

class SelnemexManager(
    private val app: Application,
    store: Store<AxeptioUiState, out AxeptioEvent>
) {
    /**
     * Removes the out projection so the store can be used with AxeptioEvent directly. Generics are
     * erased, so this cast is not checked at runtime.
     */
    val store = store as Store<AxeptioUiState, AxeptioEvent>

    fun init() {
        // Skips the SDK setup when it is already initialized, so calling init again does not
        // reinitialize it.
        if (!app.getSelnemex().isInitialized) {
            app.getSelnemex().apply {
                // clientId and version are read once from the current state. Later state changes
                // are not applied.
                initialize(store.state.value.clientId, store.state.value.version) {
                }
            }
        }
    }

    fun showDialog(rootView: View) {
        app.getSelnemex().showConsentView(preView = false, rootView = rootView) {
            val state = store.state.value
            val params = store.state.value.analytics.map { type: AxeptioAnalyticsType ->
                AxeptioResult(type.value, app.getSelnemex().getUserConsent(type.value) ?: false)
            }
            state.handleAnalyticsEnabling(params)
        }
    }

    fun checkShowingPeriod() {
        val state = store.state.value
        state.checkShowingPeriod()
    }
}
