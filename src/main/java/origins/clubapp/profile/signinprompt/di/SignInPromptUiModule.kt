/*
 * Koin module for the sign-in prompt view model.
 */
package origins.clubapp.profile.signinprompt.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import origins.clubapp.profile.signinprompt.SignInPromptViewModel
import origins.clubapp.shared.di.OriginsSharedDI
import origins.clubapp.shared.viewflow.profile.signinprompt.models.SignInPromptOrigin

val signInPromptUiModule = module {
    // The origin is a parameter given when the view model is requested; it is passed to
    // provideSignInPromptDI, so each request builds its store for that origin.
    viewModel { (origin: SignInPromptOrigin) ->
        SignInPromptViewModel(get<OriginsSharedDI>().provideSignInPromptDI(origin).provideSignInPromptStore())
    }
}
