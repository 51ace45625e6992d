package origins.clubapp.shared.viewflow.profile.cfmontreal.account

import origins.clubapp.shared.viewflow.base.Scene

/**
 * [cookie] is the portal's stored session cookie ("token_imp=…"), set on the page before it loads.
 */
data class CfMontrealAccountFeatureState(
    val scene: Scene,
    val accountUrl: String = "",
    val cookie: String? = null,
)
