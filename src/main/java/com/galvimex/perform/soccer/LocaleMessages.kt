/*
 * Pairs a language string with its optional list of messages.
 */
package com.galvimex.perform.soccer

import kotlinx.serialization.Serializable

@Serializable
class LocaleMessages(
    val language: String,

    val message: List<Message>? = null
) {
    /**
     * A substring test, so "en" also matches a language of "en-GB".
     */
    fun matchLocale(lang: String): Boolean {
        return language.contains(lang)
    }
}
