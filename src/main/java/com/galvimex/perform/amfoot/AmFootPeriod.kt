package com.galvimex.perform.amfoot

import kotlinx.serialization.Serializable

/**
 * The class represents the DTO data for the Period.
 */

@Serializable
class AmFootPeriod(
    val id: String?,
    val drive: List<AmFootDrive?>?
)
