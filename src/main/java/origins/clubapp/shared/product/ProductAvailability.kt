package origins.clubapp.shared.product

import origins.clubapp.shared.BuildKonfig

/**
 * A place to store values that determine availability or features based on product, customer or brand.
 */
object ProductAvailability {
    val shareUrl: String? = null

    val motm = false
    val motmKey = ""

    val predictor = false
    val predictorKey = ""

    val trivia = false
    val triviaId = ""
    val triviaKey = ""

    /**
     * Taken from the generated build configuration, so it is fixed for each build and never
     * changes at runtime.
     */
    val staging = BuildKonfig.IS_STAGING
}
