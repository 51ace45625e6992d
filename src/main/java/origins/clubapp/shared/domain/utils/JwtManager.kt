package origins.clubapp.shared.domain.utils

import origins.clubapp.shared.domain.models.profile.TokenData

/**
 * Builds the web addresses that carry the signed-in user's token (a JWT) to the club's web pages.
 */
interface JwtManager {
    /**
     * The quiz address; when [qualifioLoginRequired] and a token is given, with the user's token.
     * Null when there is no address.
     */
    fun qualifioUrl(qualifioUrl: String?, qualifioTokenData: TokenData?, qualifioLoginRequired: Boolean): String?

    /**
     * The shop or ticketing address; with an access token, the provider's check page that signs the
     * user in and forwards to [destinationUrl].
     */
    fun shopUrl(
        checkUrl: String?,
        tenantId: String?,
        accessToken: String?,
        destinationTenant: String?,
        destinationUrl: String,
    ): String?
}
