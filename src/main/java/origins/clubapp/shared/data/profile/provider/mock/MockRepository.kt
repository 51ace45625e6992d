/*
 * Keeps fake accounts in a map from e-mail to a user holding a profile and a password, and serves
 * sign-in, account and profile calls from it so the screens can run without a provider. Tokens are
 * derived from the profile id, which lets refreshToken find a user by matching the refresh text
 * back. The map starts with the demo user, id mock-1; the three roles share state only when the
 * same instance backs them.
 */
package origins.clubapp.shared.data.profile.provider.mock

import com.galvimex.cache.core.Loader
import com.galvimex.cache.core.suspendLoader
import origins.clubapp.shared.data.profile.provider.unsupported
import origins.clubapp.shared.domain.models.profile.ProfileData
import origins.clubapp.shared.domain.models.profile.ProfileDiffData
import origins.clubapp.shared.domain.models.profile.TokenData
import origins.clubapp.shared.domain.repositories.profile.AccountRepository
import origins.clubapp.shared.domain.repositories.profile.AuthRepository
import origins.clubapp.shared.domain.repositories.profile.UserRepository
import origins.clubapp.shared.viewflow.profile.models.SocialType

/**
 * Accounts kept in this object only, for trying the account screens without a provider: one demo
 * user to begin with; sign-up adds users; a wrong password is refused.
 */
internal class MockRepository : AuthRepository, AccountRepository, UserRepository {

    private class User(var profile: ProfileData, var password: String)

    private val users = mutableMapOf(
        DEMO_EMAIL to User(ProfileData(id = "mock-1", forename = "Demo", surname = "User", email = DEMO_EMAIL), DEMO_PASSWORD)
    )

    override fun signIn(email: String, password: String): Loader<suspend () -> TokenData> = suspendLoader {
        /**
         * An unknown e-mail and a wrong password give the same IllegalArgumentException, so the
         * caller cannot tell them apart.
         */
        val user = users[email]?.takeIf { it.password == password } ?: throw IllegalArgumentException("Wrong e-mail or password")
        user.profile.token()
    }

    override fun signInSocial(
        type: SocialType,
        forename: String?,
        surname: String?,
        email: String?,
        providerKey: String,
    ): Loader<suspend () -> TokenData> = suspendLoader {
        // Without an e-mail the provider key becomes both the map key and the profile's e-mail; a
        // first sign-in creates the user with an empty password, and later ones reuse it.
        val key = email ?: providerKey
        val user = users.getOrPut(key) {
            // The id counts the map: with only the demo user stored, the new user gets mock-2.
            User(ProfileData("mock-${users.size + 1}", forename.orEmpty(), surname.orEmpty(), key), "")
        }
        user.profile.token().copy(isSocial = true)
    }

    override fun signInWeb(token: String, refreshToken: String, pan: String): Loader<suspend () -> TokenData> =
        unsupported("The mock sign-in is native")

    override fun refreshToken(refreshToken: String): Loader<suspend () -> TokenData> = suspendLoader {
        // Reverses token(): a text of the form mock-refresh-<id> finds that user; any other text
        // makes first throw NoSuchElementException.
        users.values.first { "mock-refresh-${it.profile.id}" == refreshToken }.profile.token()
    }

    override fun signOut(refreshToken: String): Loader<suspend () -> Boolean> = suspendLoader { true }

    override fun deleteAccount(userId: String): Loader<suspend () -> Boolean> = suspendLoader {
        // Answers whether any user had that id, so an unknown id gives false rather than an error.
        users.values.removeAll { it.profile.id == userId }
    }

    override fun existsAccount(email: String): Loader<suspend () -> Boolean> = suspendLoader { email in users }

    /**
     * Only checks that the e-mail has an account; nothing is sent or changed.
     */
    override fun resetPassword(email: String): Loader<suspend () -> Boolean> = suspendLoader { email in users }

    override fun changePassword(
        userId: String,
        currentPassword: String,
        newPassword: String,
        confirmPassword: String,
    ): Loader<suspend () -> Boolean> = suspendLoader {
        // False when the current password is wrong or the two new ones differ; an unknown id
        // throws NoSuchElementException from user().
        val user = user(userId).takeIf { it.password == currentPassword && newPassword == confirmPassword }
        user?.password = newPassword
        user != null
    }

    override fun register(
        forename: String,
        surname: String,
        email: String,
        password: String,
        phoneNumber: String?,
        address: String?,
        country: String?,
        postalCode: String?,
        birthDate: String?,
        newsletter: Boolean,
        promotions: Boolean,
    ): Loader<suspend () -> ProfileData> = suspendLoader {
        if (email in users) throw IllegalArgumentException("The e-mail has an account")
        val profile = ProfileData("mock-${users.size + 1}", forename, surname, email, false, birthDate, phoneNumber, address, country, postalCode)
        users[email] = User(profile, password)
        profile
    }

    override fun getProfileData(userId: String, accessToken: String): Loader<suspend () -> ProfileData> =
        suspendLoader { user(userId).profile }

    override fun updateProfile(userId: String, profileDiffData: ProfileDiffData): Loader<suspend () -> ProfileData> =
        suspendLoader {
            val user = user(userId)
            with(profileDiffData) {
                // Null diff fields keep the stored value, so a diff holding only a surname changes
                // just that field.
                user.profile = user.profile.copy(
                    forename = forename ?: user.profile.forename,
                    surname = surname ?: user.profile.surname,
                    dateOfBirth = dateOfBirth ?: user.profile.dateOfBirth,
                    phone = phone ?: user.profile.phone,
                    address = address ?: user.profile.address,
                    country = country ?: user.profile.country,
                    postalCode = postalCode ?: user.profile.postalCode,
                )
            }
            user.profile
        }

    /**
     * Throws NoSuchElementException when no user has the id; getProfileData, updateProfile and
     * changePassword fail through this.
     */
    private fun user(userId: String): User = users.values.first { it.profile.id == userId }

    /**
     * For id mock-1 this gives access token mock-access-mock-1 and refresh token
     * mock-refresh-mock-1.
     */
    private fun ProfileData.token() =
        TokenData(id, email, "mock-access-$id", "mock-refresh-$id", forename = forename, surname = surname)

    companion object {
        const val DEMO_EMAIL = "demo@club.example"
        const val DEMO_PASSWORD = "password1"
    }
}
