/*
 * Koin module registering a singleton SelnemexManagerDI built from the Application and selnemexDI.
 */
package origins.clubapp.selnemex.di

import android.app.Application
import org.koin.dsl.module
import origins.clubapp.shared.di.OriginsSharedDI

val selnemexModule = module {
    single { SelnemexManagerDI(get<Application>(), get<OriginsSharedDI>().selnemexDI) }
}
