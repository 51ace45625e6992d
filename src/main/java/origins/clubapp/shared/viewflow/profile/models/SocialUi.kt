package origins.clubapp.shared.viewflow.profile.models

import com.dornemex.resources.entity.ImageKMM

/**
 * A social sign-in button: the network's icon.
 */
data class SocialUi(
    val icon: ImageKMM,
    val type: SocialType,
)
