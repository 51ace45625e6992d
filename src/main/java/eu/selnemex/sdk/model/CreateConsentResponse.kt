/*
 * Holds the fields of one consent record, with a Date creation time, preferences and a collection
 * enum that has one value.
 */
package eu.selnemex.sdk.model

import java.util.Date

data class CreateConsentResponse(
    val consentId: String,
    val projectId: String,
    val createdAt: Date,
    val accept: Boolean,
    val collection: Collection,
    val identifier: String,
    val token: String,
    val preferences: Preferences
) {
    enum class Collection {
        cookies
    }
}
