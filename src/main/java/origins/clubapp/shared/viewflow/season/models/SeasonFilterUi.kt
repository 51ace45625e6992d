package origins.clubapp.shared.viewflow.season.models

import com.dornemex.resources.entity.ImageKMM
import origins.clubapp.shared.viewflow.base.models.LabelClubApp

/**
 * A competition filter as the picker shows it. id is sent back when it is picked.
 */
data class SeasonFilterUi(
    val id: String,
    val title: LabelClubApp,
    val isSelected: Boolean,
    val icon: ImageKMM?,
)
