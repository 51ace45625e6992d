/*
 * Sign-in state: the scene to show, and the login URL, which stays empty until GetLoginUrl builds
 * it.
 */
package origins.clubapp.shared.viewflow.profile.cfmontreal.signin

import origins.clubapp.shared.viewflow.base.Scene

data class CfMontrealSignInFeatureState(
    val scene: Scene,
    val loginUrl: String = ""
)
