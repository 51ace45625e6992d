package origins.clubapp.shared.di.profile.provider

/**
 * How a SportsAlliance call authorises: BASIC with the app's tenant credentials, BEARER with the
 * signed-in user's access token.
 */
enum class AuthType {
    BASIC,
    BEARER,
}
