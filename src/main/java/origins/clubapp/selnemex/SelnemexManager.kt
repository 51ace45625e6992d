/*
 * Connects the Selnemex consent SDK to a store of Axeptio UI state. init starts the SDK with the
 * client id and version from the store's current state. showDialog shows the consent view and,
 * once it completes, pairs each analytics type in the state with its consent flag and hands the
 * list back to the state. A dialog requested before the SDK is ready waits in pendingRootView
 * until initialization completes.
 */
package origins.clubapp.selnemex

import android.app.Application
import android.view.View
import com.dornemex.kmm.gaba.base.store.Store
import eu.selnemex.sdk.Selnemex
import eu.selnemex.sdk.selnemex
import origins.clubapp.shared.viewflow.axeptio.AxeptioEvent
import origins.clubapp.shared.viewflow.axeptio.AxeptioUiState
import origins.clubapp.shared.viewflow.axeptio.models.AxeptioAnalyticsType
import origins.clubapp.shared.viewflow.axeptio.models.AxeptioResult
import java.lang.ref.WeakReference

class SelnemexManager(
    private val app: Application,
    store: Store<AxeptioUiState, out AxeptioEvent>
) {
    val store = store as Store<AxeptioUiState, AxeptioEvent>

    /**
     * The view a dialog was asked for while the SDK's configuration was still loading; it is shown
     * once the configuration is there.
     */
    private var pendingRootView: WeakReference<View>? = null

    fun init() {
        // Setup is skipped when the SDK is already initialized, so repeated calls do nothing.
        if (!app.selnemex.isInitialized) {
            app.selnemex.apply {
                initialize(store.state.value.clientId, store.state.value.version, object : Selnemex.CompletionHandler {
                    override fun onCompleted(error: Selnemex.Error?) {
                        val rootView = pendingRootView?.get()
                        // The pending view is cleared whatever the outcome, so a failed load drops
                        // the request. If the weakly held view was collected, nothing is shown.
                        pendingRootView = null
                        if (error == null && rootView != null) showDialog(rootView)
                    }
                })
            }
        }
    }

    fun showDialog(rootView: View) {
        app.selnemex.showConsentView(onlyFirstTime = false, view = rootView, completionHandler = object : Selnemex.CompletionHandler {
            override fun onCompleted(error: Selnemex.Error?) {
                // Asked before the configuration arrived (or after a failed load): shown once init
                // completes.
                if (error is Selnemex.Error.NotInitialized) {
                    pendingRootView = WeakReference(rootView)
                    init()
                    return
                }
                val state = store.state.value
                val params = state.analytics.map { type: AxeptioAnalyticsType ->
                    AxeptioResult(type.value, app.selnemex.getUserConsent(type.value) ?: false)
                }
                state.handleAnalyticsEnabling(params)
            }
        })
    }

    fun checkShowingPeriod() {
        store.state.value.checkShowingPeriod()
    }
}
