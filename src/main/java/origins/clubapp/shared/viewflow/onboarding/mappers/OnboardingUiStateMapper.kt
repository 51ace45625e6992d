/*
 * Builds the onboarding screen from its pages. Each page takes its title, description and image
 * from the resource providers, and only the notification page gets a button label. The skip label
 * is shared by all pages, and the pages keep the state's order.
 */
package origins.clubapp.shared.viewflow.onboarding.mappers

import com.dornemex.resources.entity.ImageKMM
import com.dornemex.resources.entity.StringKMM
import origins.clubapp.shared.ImageResourceProvider
import origins.clubapp.shared.StringResourceProvider
import origins.clubapp.shared.TextStyleResourceProvider
import origins.clubapp.shared.viewflow.base.models.LabelClubApp
import origins.clubapp.shared.viewflow.onboarding.OnboardingPage
import origins.clubapp.shared.viewflow.onboarding.OnboardingPageUi
import origins.clubapp.shared.viewflow.onboarding.OnboardingState
import origins.clubapp.shared.viewflow.onboarding.OnboardingUiState

class OnboardingUiStateMapper(
    private val stringResourceProvider: StringResourceProvider,
    private val textStyleResourceProvider: TextStyleResourceProvider,
    private val imageResourceProvider: ImageResourceProvider,
) {
    /**
     * Produces one OnboardingPageUi per state page in the same order, so a page listed twice in
     * the state yields two entries.
     */
    fun mapFrom(state: OnboardingState): OnboardingUiState = OnboardingUiState(
        pages = state.pages.map { mapPage(it) },
        skip = LabelClubApp(stringResourceProvider.getOnboardingSkip()),
    )

    /**
     * The when is exhaustive over OnboardingPage, so adding a page forces a new branch here.
     * with(stringResourceProvider) lets the string getters be called directly.
     */
    private fun mapPage(page: OnboardingPage): OnboardingPageUi = with(stringResourceProvider) {
        when (page) {
            OnboardingPage.WELCOME -> page(
                page, getOnboardingWelcomeScreenTitle(), getOnboardingWelcomeScreenDescription(),
                imageResourceProvider.onboardingImageWelcome, null,
            )
            OnboardingPage.APP_SCREEN -> page(
                page, getOnboardingAppScreenTitle(), getOnboardingAppScreenDescription(),
                imageResourceProvider.onboardingImageAppScreen, null,
            )
            OnboardingPage.NOTIFICATIONS -> page(
                page, getOnboardingNotificationScreenTitle(), getOnboardingNotificationScreenDescription(),
                imageResourceProvider.onboardingImageNotifications, getOnboardingNotificationScreenAgreeBtn(),
            )
        }
    }

    /**
     * Only the title gets a style, the section title style. The description and action labels use
     * LabelClubApp's default, and a null action stays null, so the page has no action label.
     */
    private fun page(
        page: OnboardingPage,
        title: StringKMM,
        description: StringKMM,
        image: ImageKMM,
        action: StringKMM?,
    ) = OnboardingPageUi(
        page = page,
        title = LabelClubApp(title, textStyleResourceProvider.commonSectionTitle),
        description = LabelClubApp(description),
        image = image,
        action = action?.let { LabelClubApp(it) },
    )
}
