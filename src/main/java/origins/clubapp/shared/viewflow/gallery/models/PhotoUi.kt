/*
 * Holds one photo as shown: its image URL and its caption label.
 */
package origins.clubapp.shared.viewflow.gallery.models

import origins.clubapp.shared.viewflow.base.models.LabelClubApp

data class PhotoUi(
    val url: String,
    val description: LabelClubApp,
)
