/*
 * Describes a consent setup for one project as an ordered list of steps, each step optionally
 * listing vendors; androidx Keep stops minification from removing or renaming the annotated
 * classes.
 */
package eu.selnemex.sdk.model

import androidx.annotation.Keep

@Keep
data class Cookie(
    val projectId: String,
    val identifier: String,
    val name: String,
    val steps: List<Step>,
    val language: String?,
    val strings: Map<String, String?>?,
    val withSaveConsent: Boolean?
) {
    fun getAllVendors(): List<Step.Vendor> {
        // Concatenates each step's vendors in step order; a step whose vendors is null adds
        // nothing, and repeats across steps are kept, so vendors [a, b], null, [c] give [a, b, c].
        return steps.flatMap { it.vendors.orEmpty() }
    }

    data class Step(
        val label: String?,
        val title: String?,
        val topTitle: String?,
        val subTitle: String?,
        val message: String?,
        val description: String?,
        val name: String,
        val layout: Layout,
        val image: String?,
        val image_admin: String?,
        val onlyOnce: Boolean?,
        val allowOptOut: Boolean?,
        val fixedPosition: String?,
        val hasVendors: Boolean?,
        val vendors: List<Vendor>?,
        val showToggleAllSwitch: Boolean?,
        val timeout: String?,
        val isFree: Boolean?,
        val strings: Map<String, String?>?,
        val showPurposes: Boolean?,
        val purpose: String?,
        val imageWidth: String?,
        val imageHeight: String?,
        val disablePaint: Boolean?
    ) {
        @Keep
        enum class Layout {
            /**
             * Lowercase constant names mean any lookup by name, such as valueOf, needs these exact
             * spellings.
             */
            welcome, category, info
        }

        /**
         * type, _id and cookiesName are var and feed the generated equals and hashCode, so
         * reassigning them changes equality.
         */
        @Keep
        data class Vendor(
            val name: String,
            val title: String?,
            val shortDescription: String?,
            val longDescription: String?,
            val domain: String?,
            val policyUrl: String?,
            var type: String?,
            var _id: String?,
            var cookiesName: String?,
        )
    }
}
