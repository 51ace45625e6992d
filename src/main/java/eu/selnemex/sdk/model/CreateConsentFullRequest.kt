/*
 * Pairs a URL string with a consent request body in one value.
 */
package eu.selnemex.sdk.model

data class CreateConsentFullRequest(val url: String, val body: CreateConsentRequest)
