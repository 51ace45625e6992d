package com.galvimex.perform.amfoot

import kotlinx.serialization.Serializable

/**
 * The class represents the DTO data for the Message.
 */

@Serializable
class AmFootMessage(
    val id: String?,
    val downDistance: String?,
    val comment: String?,
    val lastModified: String?,
    val time: String?
)
