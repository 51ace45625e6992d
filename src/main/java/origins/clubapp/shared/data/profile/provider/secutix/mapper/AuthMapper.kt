package origins.clubapp.shared.data.profile.provider.secutix.mapper

import origins.clubapp.shared.data.profile.provider.secutix.model.SecutixTokenModel
import origins.clubapp.shared.domain.models.profile.TokenData
import origins.clubapp.shared.domain.repositories.preference.PreferenceRepository

/**
 * Secutix sessions run on its service token: a new token replaces both tokens of the stored
 * session and keeps its user. Null when the answer has no token.
 */
class AuthMapper(private val preferenceRepository: PreferenceRepository) {
    fun mapTokenData(data: SecutixTokenModel): TokenData? = data.token?.let { token ->
        preferenceRepository.profileTokenData?.copy(accessToken = token, refreshToken = token)
            ?: TokenData(id = null, email = "", accessToken = token, refreshToken = token)
    }
}
