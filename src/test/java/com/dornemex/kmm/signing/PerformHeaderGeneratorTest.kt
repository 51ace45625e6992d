/*
 * Checks PerformHeaderGenerator by decrypting its output here. The header value is hex-encoded
 * AES/CTR ciphertext that opens with the same key and IV to the expected prefix, and a key of the
 * wrong size yields no header.
 */
package com.dornemex.kmm.signing

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class PerformHeaderGeneratorTest {

    /**
     * Turns each pair of hex digits into one byte, so a 32-digit key gives the 16 bytes of an
     * AES-128 key.
     */
    private fun String.hex() = chunked(2).map { it.toInt(16).toByte() }.toByteArray()

    @Test
    fun headerDecryptsWithTheSameKeyToUserAndTime() {
        val key = "00112233445566778899aabbccddeeff"
        val (name, value) = PerformHeaderGenerator(NativeEncrypt(), "club", key).calculateHeader(date = 1_700_000_000_000)!!
        val cipher = Cipher.getInstance("AES/CTR/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key.hex(), "AES"), IvParameterSpec("0123456789abcdef0000000000000000".hex()))
        val plain = cipher.doFinal(value.hex()).decodeToString()
        assertEquals("x-authorization", name)
        assertTrue(plain, plain.startsWith("club:2023-11-14Z22:13:20"))
    }

    @Test
    fun noHeaderWithAKeyThatIsNotAesSized() {
        // With a four-character key, calculateHeader returns null instead of throwing.
        assertEquals(null, PerformHeaderGenerator(NativeEncrypt(), "club", "abcd").calculateHeader(0))
    }
}
