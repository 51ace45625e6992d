package com.galvimex.rooibos

/**
 * Marks a shared class that is also exposed to the iOS app; nothing reads it on Android.
 */
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.BINARY)
annotation class Swift
