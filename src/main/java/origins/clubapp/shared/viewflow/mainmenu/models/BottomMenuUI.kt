package origins.clubapp.shared.viewflow.mainmenu.models

import com.dornemex.resources.entity.ImageKMM
import origins.clubapp.shared.viewflow.base.models.LabelClubApp

/**
 * One tab cell of the bottom menu.
 */
data class BottomMenuUI(
    val type: BottomMenuType,
    val text: LabelClubApp,
    val icon: ImageKMM,
    val isSelected: Boolean,
)
