package com.galvimex.coreui.utils

import android.net.Uri
import origins.clubapp.shared.domain.models.profile.TokenData
import origins.clubapp.shared.domain.utils.JwtManager

class JwtManagerImpl : JwtManager {

    override fun qualifioUrl(qualifioUrl: String?, qualifioTokenData: TokenData?, qualifioLoginRequired: Boolean): String? {
        if (qualifioUrl == null) return null
        if (!qualifioLoginRequired || qualifioTokenData == null) return qualifioUrl
        return Uri.parse(qualifioUrl).buildUpon().appendQueryParameter("jwt", qualifioTokenData.accessToken).build().toString()
    }

    override fun shopUrl(
        checkUrl: String?,
        tenantId: String?,
        accessToken: String?,
        destinationTenant: String?,
        destinationUrl: String,
    ): String? {
        if (checkUrl == null || accessToken == null) return destinationUrl
        return Uri.parse(checkUrl).buildUpon()
            .apply { tenantId?.let { appendQueryParameter("tenant", it) } }
            .appendQueryParameter("jwt", accessToken)
            .apply { destinationTenant?.let { appendQueryParameter("destinationTenant", it) } }
            .appendQueryParameter("destination", destinationUrl)
            .build().toString()
    }
}
