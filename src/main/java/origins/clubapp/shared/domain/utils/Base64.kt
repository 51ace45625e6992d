package origins.clubapp.shared.domain.utils

/**
 * The Base64 alphabets: Default with '+' and '/', UrlSafe with '-' and '_' (as JWTs use).
 */
enum class Base64 {
    Default,
    UrlSafe,
}

fun encodeBase64ToByteArray(bytes: ByteArray, base64: Base64 = Base64.Default): ByteArray = when (base64) {
    Base64.Default -> java.util.Base64.getEncoder()
    Base64.UrlSafe -> java.util.Base64.getUrlEncoder()
}.encode(bytes)

/**
 * Decodes either alphabet, with or without padding (a JWT segment has none); null when the text is
 * not Base64.
 */
fun CharArray.decodeBase64ToArray(): ByteArray? = runCatching {
    java.util.Base64.getUrlDecoder().decode(String(this).replace('+', '-').replace('/', '_').trimEnd('='))
}.getOrNull()
