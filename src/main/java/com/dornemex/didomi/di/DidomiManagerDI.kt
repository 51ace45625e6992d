/*
 * Builds a DidomiManager only when the shared Didomi DI provides a store. Otherwise didomiManager
 * stays null, so callers must handle its absence.
 */
package com.dornemex.didomi.di

import android.app.Application

import com.dornemex.didomi.DidomiManager

import origins.clubapp.shared.di.didomi.DidomiDI

class DidomiManagerDI(
    app: Application,
    didomiDI: DidomiDI,
) {
    val didomiManager: DidomiManager? = didomiDI.provideDidomiStore()?.let { store ->
        DidomiManager(
            application = app,
            store = store,
        )
    }
}
