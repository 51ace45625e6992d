/*
 * One hub row; its id is what openGame sends back to find the entity.
 */
package origins.clubapp.shared.viewflow.qualifio.model

import origins.clubapp.shared.viewflow.base.models.LabelClubApp

data class QualifioGameUi(
    val position: Int,
    val id: String,
    val image: String?,
    val titleLabel: LabelClubApp,
    val description: LabelClubApp,
)
