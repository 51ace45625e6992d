package origins.clubapp.shared.viewflow.moremenu.models

import com.dornemex.resources.entity.ImageKMM
import origins.clubapp.shared.viewflow.base.models.LabelClubApp

/**
 * One row of the more menu; [id] is the config item's id the click reports.
 */
data class MoreMenuItemUi(
    val id: String,
    val title: LabelClubApp,
    val icon: ImageKMM,
)
