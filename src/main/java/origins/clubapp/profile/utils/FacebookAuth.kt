/*
 * Runs a Facebook login and turns the logged-in profile into SocialSignInData, reporting through
 * success, failure or cancel callbacks. Construction registers a login callback on the shared
 * LoginManager. signIn either reuses an active access token or starts a read-permission login
 * through the activity result registry. Both paths end in loadProfile, which queries the Graph
 * "me" endpoint asynchronously and maps the JSON reply. Errors map to COMMON, except a reply
 * without an email, which maps to EMPTY_EMAIL.
 */
package origins.clubapp.profile.utils

import android.os.Bundle
import androidx.activity.result.ActivityResultRegistryOwner
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import org.json.JSONObject
import origins.clubapp.shared.viewflow.profile.models.SocialSingInErrorType

internal class FacebookAuth(
    private val activityResultRegistryOwner: ActivityResultRegistryOwner,
    private val success: (SocialSignInData) -> Unit,
    private val failure: (SocialSingInErrorType) -> Unit,
    private val cancel: () -> Unit
) {

    private var callbackManager: CallbackManager = CallbackManager.Factory.create()

    /**
     * A successful login continues to the profile request; cancel and error go straight to the
     * callbacks, with every SDK error reported as COMMON.
     */
    init {
        LoginManager.getInstance().registerCallback(callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    loadProfile(result.accessToken)
                }

                override fun onCancel() {
                    cancel()
                }

                override fun onError(error: FacebookException) {
                    failure(SocialSingInErrorType.COMMON)
                }

            })
    }

    fun signIn() {
        // An active token skips the login dialog; a null token despite being reported active
        // counts as a failure.
        if (AccessToken.isCurrentAccessTokenActive()) {
            AccessToken.getCurrentAccessToken()?.let {
                loadProfile(it)
            } ?: run {
                failure(SocialSingInErrorType.COMMON)
            }
        } else {
            val permissionNeeds = listOf("public_profile", "email")

            LoginManager.getInstance()
                .logInWithReadPermissions(activityResultRegistryOwner, callbackManager, permissionNeeds)
        }
    }

    private fun loadProfile(token: AccessToken) {
        val request = GraphRequest.newMeRequest(token) {
            jsonObject: JSONObject?, response: GraphResponse? ->
                jsonObject?.let {
                    // A profile lacking an email, or with an empty one, yields EMPTY_EMAIL, so the
                    // caller can tell it apart from other failures.
                    if (it.has("email") && it.getString("email").isNotEmpty()) {
                        mapAccountToSignInData(it)
                            ?.let { data -> success(data) }
                            ?: failure(SocialSingInErrorType.COMMON)
                    } else {
                        failure(SocialSingInErrorType.EMPTY_EMAIL)
                    }
                } ?: failure(SocialSingInErrorType.COMMON)
        }

        val parameters = Bundle()
        // Only these fields are requested; picture.type(large) places the image URL under
        // picture.data.url, which mapAccountToSignInData reads.
        parameters.putString("fields", "id,first_name,last_name,email,picture.type(large)")
        request.parameters = parameters
        request.executeAsync()
    }

    private fun mapAccountToSignInData(account: JSONObject): SocialSignInData? = with(account) {
        val email = getString("email")
        val id = getString("id")
        val firstName = getString("first_name")
        val lastName = getString("last_name")

        // An empty value in any of the four fields returns null, which loadProfile reports as
        // COMMON.
        if (email.isNullOrEmpty() || id.isNullOrEmpty() ||
            firstName.isNullOrEmpty() || lastName.isNullOrEmpty()) {
            null
        } else {
            val picture = account.getJSONObject("picture")
            val data = picture.getJSONObject("data")
            SocialSignInData(
                email = email,
                socialProviderAccountId = id,
                firstName = firstName,
                lastName = lastName,
                pictureUrl = data.getString("url")
            )
        }
    }
}
