/*
 * Serializable pair of a tour's id and name, both nullable.
 */
package com.galvimex.perform.golf

import kotlinx.serialization.Serializable

@Serializable
class Tour(
    val id: String?,
    val name: String?
)
