/*
 * A read-only pair of localized strings: a title and its body.
 */
package origins.clubapp.shared.viewflow.profile.myprofile.models

import com.dornemex.resources.entity.StringKMM

data class TextUi(
    val title: StringKMM,
    val body: StringKMM,
)
