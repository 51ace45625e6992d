/*
 * Pairs an ImageKMM icon with a no-argument callback to run for it.
 */
package origins.clubapp.profile.entity

import com.dornemex.resources.entity.ImageKMM

data class SocialItemUi(
    val icon: ImageKMM,
    val clickListener: () -> Unit,
)
