/*
 * Settings and a callback that let a web-view client deliver a login token.
 */
package origins.clubapp.profile.cfmontreal.util

interface CfMontrealProfileable {
    val cookieTokenName: String
    val loginReturnUrl: String
    val portalUrl: String
    fun getProfileInfo(token: String)
}
