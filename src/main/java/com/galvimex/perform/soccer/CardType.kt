/*
 * Maps the card codes in serialized data to card kinds. Each SerialName matches its value string.
 */
package com.galvimex.perform.soccer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class CardType(val value: String) {
    @SerialName("YC")
    YELLOW("YC"),

    @SerialName("Y2C")
    SECOND_YELLOW("Y2C"),

    @SerialName("RC")
    RED("RC")
}
