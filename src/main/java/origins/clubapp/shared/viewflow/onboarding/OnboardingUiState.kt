package origins.clubapp.shared.viewflow.onboarding

import com.dornemex.resources.entity.ImageKMM
import origins.clubapp.shared.viewflow.base.models.LabelClubApp

data class OnboardingUiState(
    val pages: List<OnboardingPageUi>,
    val skip: LabelClubApp,
)

/**
 * [action] is the page's button (the notification page's agreement); null on the other pages.
 */
data class OnboardingPageUi(
    val page: OnboardingPage,
    val title: LabelClubApp,
    val description: LabelClubApp,
    val image: ImageKMM,
    val action: LabelClubApp?,
)
