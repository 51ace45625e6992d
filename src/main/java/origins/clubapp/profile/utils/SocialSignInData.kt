package origins.clubapp.profile.utils

/**
 * The account a social network's sign-in gave.
 */
data class SocialSignInData(
    val email: String,
    val socialProviderAccountId: String,
    val firstName: String,
    val lastName: String,
    val pictureUrl: String?,
)
