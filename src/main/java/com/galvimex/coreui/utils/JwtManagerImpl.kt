/*
 * Builds addresses that carry user data to a checking page as a jwt query parameter. Each public
 * method fills a claims object only when its inputs are present; otherwise it returns the address
 * unchanged or null. jwt Base64url-encodes a fixed header and the claims and leaves the signature
 * part empty.
 */
package com.galvimex.coreui.utils

import android.net.Uri
import android.util.Base64
import org.json.JSONObject
import origins.clubapp.shared.domain.models.profile.TokenData
import origins.clubapp.shared.domain.utils.JwtManager

/**
 * Unsigned JWTs (alg "none"): the pages behind these addresses check the token they carry with the
 * SSO provider.
 */
class JwtManagerImpl : JwtManager {
    override fun shopUrl(
        checkUrl: String?,
        tenantId: String?,
        accessToken: String?,
        destinationTenant: String?,
        destinationUrl: String,
    ): String? {
        // If any of the three is null, the caller gets the plain destination with no token.
        if (checkUrl == null || tenantId == null || accessToken == null) return destinationUrl
        // A null destinationTenant removes that key, so the claim is absent rather than null.
        val jwt = jwt(
            JSONObject()
                .put("tenant", tenantId)
                .put("destinationTenant", destinationTenant)
                .put("accessToken", accessToken)
                .put("destinationUrl", destinationUrl)
        )
        // appendQueryParameter encodes the value and keeps any query the check address already
        // has.
        return Uri.parse(checkUrl).buildUpon().appendQueryParameter(JWT, jwt).build().toString()
    }

    override fun qualifioUrl(
        qualifioUrl: String?,
        qualifioTokenData: TokenData?,
        qualifioLoginRequired: Boolean,
    ): String? {
        if (qualifioUrl == null) return null
        // A null address gives null; a login that is not required, or missing token data, gives
        // the address without a token.
        if (!qualifioLoginRequired || qualifioTokenData == null) return qualifioUrl
        val jwt = jwt(
            JSONObject()
                .put("id", qualifioTokenData.id)
                .put("email", qualifioTokenData.email)
                .put("firstname", qualifioTokenData.forename)
                .put("lastname", qualifioTokenData.surname)
                .put("accessToken", qualifioTokenData.accessToken)
        )
        return Uri.parse(qualifioUrl).buildUpon().appendQueryParameter(JWT, jwt).build().toString()
    }

    /**
     * The result has the form "header.claims." where the trailing dot marks an empty signature
     * segment.
     */
    private fun jwt(claims: JSONObject): String =
        listOf(JSONObject().put("alg", "none").put("typ", "JWT"), claims)
            .joinToString(".", postfix = ".") { encode(it.toString()) }

    private fun encode(value: String): String =
        Base64.encodeToString(value.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)

    private companion object {
        const val JWT = "jwt"
    }
}
