/*
 * Wraps the process-wide Didomi SDK instance together with a shared store of Didomi UI state.
 * initialize starts the SDK once, using the API key from the store's current state. The other
 * calls forward to the SDK or to that state.
 */
package com.dornemex.didomi

import android.app.Application

import androidx.fragment.app.FragmentActivity

import com.dornemex.kmm.gaba.base.store.Store

import io.didomi.sdk.Didomi
import io.didomi.sdk.DidomiInitializeParameters

import origins.clubapp.shared.viewflow.didomi.DidomiEvent
import origins.clubapp.shared.viewflow.didomi.DidomiUiState

class DidomiManager(
    private val application: Application,
    store: Store<DidomiUiState, out DidomiEvent>,
) {
    val store = store as Store<DidomiUiState, DidomiEvent>

    private val didomi = Didomi.getInstance()

    fun initialize() {
        if (didomi.isInitialized) return
        // With no API key in the state, initialization is skipped silently and can be attempted
        // again later.
        val apiKey = store.state.value.apiKey ?: return
        didomi.initialize(application, DidomiInitializeParameters(apiKey))
    }

    fun showDialog(activity: FragmentActivity) {
        didomi.setupUI(activity)
    }

    fun showPreferences(activity: FragmentActivity) {
        didomi.showPreferences(activity)
    }

    fun checkShowingPeriod() {
        store.state.value.checkShowingPeriod()
    }
}
