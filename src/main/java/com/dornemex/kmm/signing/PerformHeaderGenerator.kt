/*
 * Builds the value of an x-authorization header by encrypting the configured user joined with a
 * timestamp, using the stored key and a fixed IV. The encryption itself is done by
 * NativeEncrypt.encryptAes128Ctr.
 */
package com.dornemex.kmm.signing

import korlibs.time.DateFormat
import korlibs.time.PatternDateFormat
import korlibs.time.format

class PerformHeaderGenerator(
    private val nativeEncrypt: NativeEncrypt,
    private val user: String,
    private val key: String,
) {
    private val initVector = "0123456789abcdef0000000000000000"

    private val dateFormat: PatternDateFormat = DateFormat("yyyy-MM-dd'Z'HH:mm:ssZ")

    // Encrypts "user:timestamp" into the header value; null when encryption yields nothing.
    fun calculateHeader(date: Long): Pair<String, String>? {
        // The quoted 'Z' in the pattern is literal text between date and time, while the trailing
        // Z is the zone offset.
        val timeSign = dateFormat.format(date)
        val signature = nativeEncrypt.encryptAes128Ctr("$user:$timeSign", key, initVector) ?: return null
        return "x-authorization" to signature
    }
}
