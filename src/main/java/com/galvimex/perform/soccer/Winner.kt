/*
 * Maps the serialized strings home, away and draw to constants; venue repeats each string.
 */
package com.galvimex.perform.soccer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class Winner(val venue: String) {
    @SerialName("home") HOME("home"), @SerialName("away") AWAY("away"), @SerialName("draw") DRAW("draw")
}
