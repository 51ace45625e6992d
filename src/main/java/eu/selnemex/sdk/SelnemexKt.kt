/*
 * Declares private keychain key names, a validity length and a date pattern, and adds a selnemex
 * property to Context.
 */
package eu.selnemex.sdk

import android.content.Context

private const val consentsKeychainKeyPrefix = "Selnemex Consents"
private const val deviceIdKeychainKey = "Selnemex Device ID"
private const val consentsUploadQueueKeychainKey = "Selnemex Consents Upload Queue"

private const val consentsValidityDuration = 365

private const val ISO_8601 = "yyyy-MM-dd'T'HH:mm:ssZZZZ"


/**
 * Every read calls Selnemex.instance with this context.
 */
val Context.selnemex get() = Selnemex.instance(this)
