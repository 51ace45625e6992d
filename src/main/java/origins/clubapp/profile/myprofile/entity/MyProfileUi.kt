/*
 * Holds all that the profile screen renders at once: scene, title, action label and enabled flag,
 * web mode with its site, cancel visibility, and the cells.
 */
package origins.clubapp.profile.myprofile.entity

import com.dornemex.resources.entity.StringKMM
import com.galvimex.components.adapter.recycler.data.Cell
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.base.models.LabelClubApp

data class MyProfileUi(
    val scene: Scene,
    val title: StringKMM,
    val actionTitle: LabelClubApp,
    val isActionEnabled: Boolean,
    val isWeb: Boolean,
    val site: String?,
    val isCancelVisible: Boolean,
    val cells: List<Cell<*>>,
)
