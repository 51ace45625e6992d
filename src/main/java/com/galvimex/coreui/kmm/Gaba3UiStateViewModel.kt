package com.galvimex.coreui.kmm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dornemex.kmm.gaba.base.store.Store
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * Holds a store for a screen: state is the store's state mapped by mapUi, outputEvent the store's
 * events. The store is cancelled when the view model is cleared; a view model over a shared store
 * overrides onCleared to keep it running.
 */
abstract class Gaba3UiStateViewModel<UiState, StoreState, OutputEvent>(
    val store: Store<StoreState, out OutputEvent>,
) : ViewModel() {

    /**
     * The store's current state, for the UI state's intent methods.
     */
    val storeState: StoreState
        get() = store.state.value

    /**
     * Built on first use (so a subclass is fully constructed before mapUi runs) and kept while the
     * view model lives.
     */
    val state: StateFlow<UiState> by lazy {
        store.state.asFlow()
            .map { mapUi(it) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, mapUi(storeState))
    }

    val outputEvent: Flow<OutputEvent> = store.outputEvents.asFlow()

    abstract fun mapUi(state: StoreState): UiState

    override fun onCleared() {
        store.cancel()
    }
}
