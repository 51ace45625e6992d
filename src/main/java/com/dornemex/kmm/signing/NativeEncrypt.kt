package com.dornemex.kmm.signing

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES-128 in CTR mode. The key and the initial counter are hex strings of 16 bytes, and so is the
 * result.
 */
class NativeEncrypt {
    fun encryptAes128Ctr(text: String, key: String, initVector: String): String? =
        runCatching {
            Cipher.getInstance("AES/CTR/NoPadding").run {
                init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.hexToBytes(), "AES"), IvParameterSpec(initVector.hexToBytes()))
                doFinal(text.encodeToByteArray()).toHex()
            }
        }.getOrNull()

    private fun ByteArray.toHex(): String = joinToString("") { "%02x".format(it) }

    private fun String.hexToBytes(): ByteArray = chunked(2).map { it.toInt(16).toByte() }.toByteArray()
}
