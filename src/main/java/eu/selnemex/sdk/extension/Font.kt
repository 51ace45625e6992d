/*
 * Creates a sans-serif typeface by family name: normal gives sans-serif, other weights append a
 * suffix, so medium gives sans-serif-medium.
 */
package eu.selnemex.sdk.extension

import android.graphics.Typeface

object Font {
    fun default(weight: Weight = Weight.normal) =
            Typeface.create("sans-serif${if (weight.value.isNotEmpty()) "-" else ""}${weight.value}", Typeface.NORMAL)

    enum class Weight(val value: String) {
        normal(""),
        light("light"),
        condensed("condensed"),
        black("black"),
        thin("thin"),
        medium("medium")
    }
}
