/*
 * Registers a Koin module whose view-model factory builds MyProfileViewModel from the Application,
 * the profile store provided through OriginsSharedDI, and SignWebManagerDI, all resolved from one
 * container.
 */
package origins.clubapp.profile.myprofile.di

import android.app.Application

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

import origins.clubapp.profile.myprofile.MyProfileViewModel
import origins.clubapp.profile.signinweb.di.SignWebManagerDI
import origins.clubapp.shared.di.OriginsSharedDI

val myProfileModule = module {
    viewModel<MyProfileViewModel> {
        MyProfileViewModel(
            get<Application>(),
            get<OriginsSharedDI>().provideMyProfileDI.provideMyProfileStore(),
            get<SignWebManagerDI>()
        )
    }
}
