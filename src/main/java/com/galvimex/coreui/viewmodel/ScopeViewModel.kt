package com.galvimex.coreui.viewmodel

import androidx.lifecycle.ViewModel
import org.koin.core.scope.Scope

/**
 * Ties a Koin scope to a view model store: the scope is closed when the store is cleared.
 */
class ScopeViewModel(private val scope: Scope) : ViewModel() {
    override fun onCleared() {
        scope.close()
    }
}
