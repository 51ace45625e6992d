package com.galvimex.perform.golf

import kotlinx.serialization.Serializable

/**
 * Which ranking a Rankings list is.
 */
@Serializable
class Type(
    val id: String?,
    val name: String?
)
