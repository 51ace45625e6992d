/*
 * Holds only the account screen's scene, which the UI mapper copies through unchanged.
 */
package origins.clubapp.shared.viewflow.profile.account

import origins.clubapp.shared.viewflow.base.Scene

data class AccountFeatureState(
    val scene: Scene,
)
