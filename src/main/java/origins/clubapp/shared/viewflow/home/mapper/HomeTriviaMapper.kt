/*
 * Maps one trivia entry to its home block. Only the title and background come from the entry; the
 * logo and button text are fixed resources.
 */
package origins.clubapp.shared.viewflow.home.mapper

import origins.clubapp.shared.ImageResourceProvider
import origins.clubapp.shared.StringResourceProvider
import origins.clubapp.shared.TextStyleResourceProvider
import origins.clubapp.shared.domain.models.home.TriviaInfo
import origins.clubapp.shared.viewflow.base.models.LabelClubApp
import origins.clubapp.shared.viewflow.home.model.HomeTriviaUi

/**
 * Unlike the quiz mapper, this one also needs string resources, for the fixed button text.
 */
class HomeTriviaMapper(
    private val rp: StringResourceProvider,
    private val textStyleProvider: TextStyleResourceProvider,
    private val imageResourceProvider: ImageResourceProvider,
) {
    /**
     * A missing background becomes an empty string. The title is passed without a visibility flag,
     * so it takes LabelClubApp's default even when null.
     */
    fun map(info: TriviaInfo): HomeTriviaUi = HomeTriviaUi(
        backgroundImageUrl = info.backgroundImage.orEmpty(),
        triviaLogo = imageResourceProvider.homeTriviaLogo,
        title = LabelClubApp(info.title, textStyleProvider.homeGamingTitle),
        buttonText = LabelClubApp(rp.getGamingTrivia(), textStyleProvider.homeHeaderButtonTitle),
    )
}
