/*
 * Drives Google Sign-In through a caller-owned activity result launcher and converts the signed-in
 * account into SocialSignInData. The client is built once at construction with email requested.
 * signIn launches its intent, and the owner must forward the returned Intent to onActivityResult,
 * which extracts the account task and routes it to success, failure or cancel.
 */
package origins.clubapp.profile.utils

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task

internal class GoogleAuth(
    context: Context,
    private val launcher: ActivityResultLauncher<Intent>,
    private val success: (SocialSignInData) -> Unit,
    private val failure: () -> Unit,
    private val cancel: () -> Unit
) {
    private var googleSignInClient: GoogleSignInClient

    /**
     * Email is requested because the mapping rejects an account without one.
     */
    init {
        val signInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .build()
        googleSignInClient = GoogleSignIn.getClient(context, signInOptions)
    }

    fun signIn() {
        launcher.launch(googleSignInClient.signInIntent)
    }

    fun onActivityResult(data: Intent?) {
        GoogleSignIn.getSignedInAccountFromIntent(data).let(::handleSignInResult)
    }

    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        // Any unsuccessful task, whatever the reason, is reported as cancel rather than failure.
        if (!completedTask.isSuccessful) {
            cancel()
        } else try {
            val account: GoogleSignInAccount = completedTask.getResult(ApiException::class.java)!!
            mapAccountToSignInData(account)
                ?.let(success)
                ?: failure()
        } catch (e: ApiException) {
            failure()
        }
    }

    private fun mapAccountToSignInData(account: GoogleSignInAccount): SocialSignInData? = with(account) {
        val email = account.email
        val id = account.id
        val givenName = account.givenName
        val familyName = account.familyName

        // A null or empty email, id, given name or family name yields null, and so failure; the
        // photo URL may be null.
        if (email.isNullOrEmpty() || id.isNullOrEmpty() || givenName.isNullOrEmpty() || familyName.isNullOrEmpty()) {
            null
        } else {
            SocialSignInData(
                email = email,
                socialProviderAccountId = id,
                firstName = givenName,
                lastName = familyName,
                pictureUrl = photoUrl?.toString()
            )
        }
    }
}
