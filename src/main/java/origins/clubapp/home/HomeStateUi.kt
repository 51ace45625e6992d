package origins.clubapp.home

import com.dornemex.resources.entity.ImageKMM
import com.galvimex.components.adapter.recycler.data.Cell
import origins.clubapp.shared.viewflow.base.Scene

/**
 * The home screen's rows, its scene, the toolbar's profile icon (null: hidden) and whether the
 * screen opens without a hero under the toolbar.
 */
data class HomeStateUi(
    val cells: List<Cell<*>>,
    val scene: Scene,
    val profileIcon: ImageKMM?,
    val shouldConsiderNoHero: Boolean,
)
