package origins.clubapp.shared.domain.utils

import origins.clubapp.shared.domain.models.profile.TokenData

/**
 * Web pages opened for a signed-in user carry the user's session as a JWT, so the page signs the
 * user in. Without a session (or the settings the page needs) the page's own address is given.
 */
interface JwtManager {
    /**
     * The shop / ticketing page through the SSO origin check of [tenantId], carrying the token.
     */
    fun shopUrl(
        checkUrl: String?,
        tenantId: String?,
        accessToken: String?,
        destinationTenant: String?,
        destinationUrl: String,
    ): String?

    /**
     * The quiz page with the user's identity when the quiz needs a signed-in user; null without a
     * page.
     */
    fun qualifioUrl(
        qualifioUrl: String?,
        qualifioTokenData: TokenData?,
        qualifioLoginRequired: Boolean,
    ): String?
}
