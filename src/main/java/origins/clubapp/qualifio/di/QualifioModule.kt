/*
 * Registers QualifioViewModel with Koin, built on the Qualifio store provided through
 * OriginsSharedDI.
 */
package origins.clubapp.qualifio.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import origins.clubapp.qualifio.QualifioViewModel
import origins.clubapp.shared.di.OriginsSharedDI

val qualifioUiModule = module {
    viewModel {
        QualifioViewModel(
            get<OriginsSharedDI>().provideQualifioDI().provideQualifioStore()
        )
    }
}
