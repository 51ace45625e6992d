/*
 * Only the scene, REFRESHING while the returned session is exchanged.
 */
package origins.clubapp.shared.viewflow.profile.signweb

import origins.clubapp.shared.viewflow.base.Scene

data class SignWebFeatureState(
    val scene: Scene,
)
