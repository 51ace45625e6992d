package origins.clubapp.shared.domain.models.profile

import kotlinx.serialization.Serializable

/**
 * Keys of the read-only profile information ([ProfileData.info]); the loyalty levels are the
 * values the LOYALTY entry can hold.
 */
@Serializable
enum class ProfileInfoFields(val value: String) {
    PAN("pan"),
    LOYALTY("loyalty"),
    SUBSCRIBER("subscriber"),
    LOYALTY_LEVEL_KOP("1"),
    LOYALTY_LEVEL_FAN("2"),
}
