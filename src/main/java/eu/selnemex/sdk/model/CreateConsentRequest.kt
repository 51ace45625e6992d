/*
 * Carries an accept flag, preferences and a token as one request body.
 */
package eu.selnemex.sdk.model

data class CreateConsentRequest(
    val accept: Boolean,
    val preferences: Preferences,
    val token: String
)
