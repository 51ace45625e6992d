/*
 * Turns an OAuth2 token response into TokenData by Base64-decoding the access token's middle
 * dot-separated segment as JSON and reading user claims from it; both tokens plus the id and email
 * claims are required, otherwise null is returned.
 */
package origins.clubapp.shared.data.profile.provider.sportsalliance.mapper

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import origins.clubapp.shared.domain.models.profile.TokenData
import origins.clubapp.shared.domain.utils.decodeBase64ToArray
import origins.clubapp.shared.sportalliance.model.OAuth2TokenDataResponseModel

class AuthMapper(
    private val json: Json
) {

    /**
     * For a token "h.p.s" only "p" is decoded; if decoding or parsing fails, the claims stay null
     * and the id lookup returns null.
     */
    fun mapTokenData(response: OAuth2TokenDataResponseModel): TokenData? {
        val accessToken = response.accessToken ?: return null
        val refreshToken = response.refreshToken ?: return null
        // The user claims are read from the payload segment of the access token.
        val json = accessToken.substringAfter(".").substringBefore(".").toCharArray().decodeBase64ToArray()?.decodeToString()?.let(this.json::parseToJsonElement)?.jsonObject
        // isSocial is true only when social_account is present and non-empty; forename and surname
        // may stay null.
        return TokenData(
            id = json?.get("id")?.jsonPrimitive?.content ?: return null,
            email = json["email"]?.jsonPrimitive?.content ?: return null,
            accessToken = accessToken,
            refreshToken = refreshToken,
            isSocial = json["social_account"]?.jsonPrimitive?.content.isNullOrEmpty().not(),
            forename = json["forename"]?.jsonPrimitive?.content,
            surname = json["surname"]?.jsonPrimitive?.content,
        )
    }
}
