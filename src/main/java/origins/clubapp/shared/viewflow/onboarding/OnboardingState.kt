package origins.clubapp.shared.viewflow.onboarding

/**
 * The onboarding pages, in order.
 */
data class OnboardingState(
    val pages: List<OnboardingPage>,
)

enum class OnboardingPage {
    WELCOME,
    APP_SCREEN,
    NOTIFICATIONS,
}
