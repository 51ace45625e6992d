/*
 * Serializable class holding three nullable strings, each stored under its own property name.
 */
package com.galvimex.perform.golf

import kotlinx.serialization.Serializable

@Serializable
class Competition(
    val areaId: String?,
    val areaName: String?,
    val lastUpdated: String?
)
