/*
 * Describes the client's visual theme as read by Gson: colors, optional fonts, widget sizing and
 * overlay backdrop settings, all nested under one Client value. Gson fills the fields
 * reflectively, and each color passes through ColorAdapter into a nullable Int, so a color key
 * absent from the JSON arrives as null. Font is the only type with behavior, resolving a Typeface
 * from app resources when asked.
 */
package eu.selnemex.sdk.model

import android.content.Context
import android.graphics.Typeface

import androidx.core.content.res.ResourcesCompat

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

import eu.selnemex.sdk.extension.ColorAdapter

/**
 * Only colors is typed non-null, but Gson sets fields without Kotlin's null checks, so even colors
 * can be null when the JSON lacks that key.
 */
data class Client(
    val colors: Colors,
    val fonts: Fonts?,
    val widgetStyle: WidgetStyle?,
    val overlayStyle: OverlayStyle?
) {
    data class Colors(
        @JsonAdapter(ColorAdapter::class) val main: Int?,
        val paintTransform: PaintTransform?,
        @JsonAdapter(ColorAdapter::class) val secondary: Int?,
        @JsonAdapter(ColorAdapter::class) val tertiary: Int?,
        @JsonAdapter(ColorAdapter::class) val danger: Int?,
        @JsonAdapter(ColorAdapter::class) val text: Int?,
        @JsonAdapter(ColorAdapter::class) val title: Int?,
        @JsonAdapter(ColorAdapter::class) val card: Int?,
        @JsonAdapter(ColorAdapter::class) val widget: Int?,
        @JsonAdapter(ColorAdapter::class) @SerializedName("toggle_off") val toggleOff: Int?,
        @JsonAdapter(ColorAdapter::class) @SerializedName("button_text") val buttonText: Int?,
        @JsonAdapter(ColorAdapter::class) @SerializedName("button_text_hover") val buttonHighlightedText: Int?,
        @JsonAdapter(ColorAdapter::class) @SerializedName("button_border") val buttonBorder: Int?,
        @JsonAdapter(ColorAdapter::class) @SerializedName("button_bg") val buttonBackground: Int?,
        @JsonAdapter(ColorAdapter::class) @SerializedName("button_bg_hover") val buttonHighlightedBackground: Int?,
        @JsonAdapter(ColorAdapter::class) @SerializedName("primary_button_text") val primaryButtonText: Int?,
        @JsonAdapter(ColorAdapter::class) @SerializedName("primary_button_text_hover") val primaryButtonHighlightedText: Int?,
        @JsonAdapter(ColorAdapter::class) @SerializedName("primary_button_bg") val primaryButtonBackground: Int?,
        @JsonAdapter(ColorAdapter::class) @SerializedName("primary_button_bg_hover") val primaryButtonHighlightedBackground: Int?,
        @JsonAdapter(ColorAdapter::class) @SerializedName("backdrop_inner") val backdropInner: Int?,
        @JsonAdapter(ColorAdapter::class) @SerializedName("backdrop_outer") val backdropOuter: Int?,
    ) {

        // Read from "hue", "sat" and "bri". Unlike the colors these are non-nullable Ints, so a
        // missing key leaves 0.
        data class PaintTransform(
            val hue: Int,
            @SerializedName("sat") val saturation: Int,
            @SerializedName("bri") val brightness: Int
        )
    }

    /**
     * Title and text each hold their own Font and fontProvider, so the two roles can resolve
     * different families.
     */
    data class Fonts(val title: Font, val text: Font) {
        /**
         * With weight value "bold" and family "roboto" the looked-up name is "roboto-bold"; an
         * empty weight value gives just "roboto". A null family is concatenated as the text
         * "null". The default family gives Gson a no-argument constructor, so fontProvider is set.
         */
        data class Font(val family: String? = null) {
            // Looks up the font resource "<family>-<weight>", falling back to the default typeface
            @Expose(serialize = false, deserialize = false)
            var fontProvider: (Context, eu.selnemex.sdk.extension.Font.Weight) -> Typeface = { context, weight ->
                context.resources.getIdentifier(
                    family + (if (weight.value.isNotEmpty()) "-" else "") + weight.value,
                    "font", context.packageName
                ).takeIf { it != 0 }?.let { ResourcesCompat.getFont(context, it) }
                    ?: eu.selnemex.sdk.extension.Font.default(weight)
            }
        }
    }

    /**
     * Both sizes are primitive Floats, so a key missing from the JSON leaves 0f rather than null.
     */
    data class WidgetStyle(
        val borderRadius: Float,
        val padding: Float
    )

    /**
     * Both members are nullable, so a missing backdropOpacity stays null instead of becoming 0f as
     * WidgetStyle's sizes do.
     */
    data class OverlayStyle(
        val backdropStyle: BackdropStyle?,
        val backdropOpacity: Float?
    ) {
        /**
         * The constants are lowercase so that Gson's default enum mapping matches the JSON strings
         * "solid" and "radial" by name. An unrecognized string gives null.
         */
        enum class BackdropStyle {
            solid,
            radial
        }
    }
}
