package origins.clubapp.shared.viewflow.home

/**
 * The screen a sign-in returns to; [value] is what the sign-in screens carry as their argument.
 */
enum class ScreenAfterLogin(val value: String) {
    TRIVIA("trivia"),
    QUALIFIO_QUIZ("qualifio_quiz"),
    QUALIFIO_PORTAL("qualifio_portal"),
}
