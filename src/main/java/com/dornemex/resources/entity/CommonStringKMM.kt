/*
 * Helpers for building StringKMM from plain text: a shared empty value, String conversion, and
 * appending a String.
 */
@file:JvmName("CommonStringKMM")

package com.dornemex.resources.entity

val StringKMM.Companion.Empty: StringKMM get() = EmptyStringKMMEntity

operator fun StringKMM.plus(other: String): StringKMM {
    // Wraps the String as text, then concatenates.
    return plus(other.toStringKMM())
}

fun String.toStringKMM(): StringKMM {
    return StringKMM.fromText(this)
}

private val EmptyStringKMMEntity = StringKMM.fromText("")
