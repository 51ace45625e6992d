package origins.clubapp.shared.data.profile.provider.secutix

import origins.clubapp.shared.viewflow.profile.models.SocialType

/**
 * The identity providers Secutix knows, by the key it gives them.
 */
enum class AccountProvider(val key: String) {
    FACEBOOK("FACEBOOK"),
    GOOGLE("GOOGLE"),
    APPLE("APPLE"),
    ;

    companion object {
        fun of(type: SocialType): AccountProvider = valueOf(type.name)
    }
}
