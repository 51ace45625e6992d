/*
 * Maps one quiz entry from the home config to its block UI, adding the fixed quiz logo from the
 * image resources.
 */
package origins.clubapp.shared.viewflow.home.mapper

import origins.clubapp.shared.ImageResourceProvider
import origins.clubapp.shared.TextStyleResourceProvider
import origins.clubapp.shared.domain.models.home.QualifioInfo
import origins.clubapp.shared.viewflow.base.models.LabelClubApp
import origins.clubapp.shared.viewflow.home.model.HomeQualifioUi

/**
 * The quiz block: its image, title and call to action (the button is hidden without one).
 */
class HomeQualifioMapper(
    private val textStyleProvider: TextStyleResourceProvider,
    private val imageResourceProvider: ImageResourceProvider,
) {
    /**
     * The title and button labels are hidden when their text is null or empty. The button text
     * comes from the entry's name, and the background URL stays nullable.
     */
    fun map(info: QualifioInfo): HomeQualifioUi = HomeQualifioUi(
        id = info.id,
        backgroundImageUrl = info.image,
        logo = imageResourceProvider.homeQualifioLogo,
        title = LabelClubApp(info.title, textStyleProvider.homeGamingTitle, !info.title.isNullOrEmpty()),
        buttonText = LabelClubApp(info.name, textStyleProvider.homeHeaderButtonTitle, !info.name.isNullOrEmpty()),
    )
}
