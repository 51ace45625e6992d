package origins.clubapp.profile.signinweb.di

import com.galvimex.coreui.utils.web.ActivityHolder
import origins.clubapp.profile.signinweb.SignWebManager
import origins.clubapp.shared.di.profile.SignWebDI

/**
 * Null manager when the provider signs in natively (no web sign-in store).
 */
class SignWebManagerDI(
    activityHolder: ActivityHolder,
    signWebDI: SignWebDI,
) {
    val signWebManager: SignWebManager? = signWebDI.provideSignWebStore()?.let { SignWebManager(activityHolder, it) }
}
