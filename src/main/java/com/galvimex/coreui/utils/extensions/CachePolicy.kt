/*
 * Choices of cache lifetime, with CUSTOM carrying any caller-chosen signature.
 */
package com.galvimex.coreui.utils.extensions

sealed class CachePolicy {
    object DAY : CachePolicy()
    object FOREVER : CachePolicy()
    class CUSTOM(val signature: Any) : CachePolicy()
}
