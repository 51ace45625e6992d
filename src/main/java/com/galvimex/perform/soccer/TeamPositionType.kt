/*
 * Home or away side; each constant serializes to the same string as its value.
 */
package com.galvimex.perform.soccer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class TeamPositionType(val value: String) {
    @SerialName("home")
    HOME("home"),
    @SerialName("away")
    AWAY("away")
}
