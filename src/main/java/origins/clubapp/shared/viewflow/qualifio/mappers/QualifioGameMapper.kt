/*
 * Turns a config game into a hub row: the position passed in, id and image copied, the name styled
 * as the gaming title, and the description hidden when its text is empty.
 */
package origins.clubapp.shared.viewflow.qualifio.mappers

import origins.clubapp.shared.TextStyleResourceProvider
import origins.clubapp.shared.domain.models.config.QualifioEntity
import origins.clubapp.shared.viewflow.base.models.LabelClubApp
import origins.clubapp.shared.viewflow.qualifio.model.QualifioGameUi

class QualifioGameMapper(private val textStyleProvider: TextStyleResourceProvider) {
    fun map(position: Int, entity: QualifioEntity) = QualifioGameUi(
        position = position,
        id = entity.id,
        image = entity.image,
        titleLabel = LabelClubApp(entity.name, textStyleProvider.homeGamingTitle),
        description = LabelClubApp(entity.description, isVisible = entity.description.isNotEmpty()),
    )
}
