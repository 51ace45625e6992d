package origins.clubapp.selnemex.di

import android.app.Application
import origins.clubapp.selnemex.SelnemexManager
import origins.clubapp.shared.di.selnemex.SelnemexDI

class SelnemexManagerDI(
    app: Application,
    selnemexDI: SelnemexDI,
) {
    /**
     * Null when the in-tree consent tool is not used (SelnemexAvailability).
     */
    val selnemexManager: SelnemexManager? = selnemexDI.provideSelnemexStore()?.let { store ->
        SelnemexManager(app, store)
    }
}
