/*
 * Turns BuildKonfig strings into enum values. Unmatched customization keys, including those of
 * three declared constants, yield null, while an unknown sport API type throws
 * IllegalStateException through error.
 */
@file:JvmName("CustomizationsKt")

package origins.clubapp.shared

fun getAppCustomization(): Customizations? = when (BuildKonfig.CUSTOMIZATION) {
    Customizations.CFMONTREAL.value -> Customizations.CFMONTREAL
    Customizations.ASSE.value -> Customizations.ASSE
    Customizations.BASKET.value -> Customizations.BASKET
    else -> null
}

fun getAppSportApiType(): SportApiType = when (BuildKonfig.SPORT_API_TYPE) {
    "onrewind" -> SportApiType.ONREWIND
    "orchestrator" -> SportApiType.ORCHESTRATOR
    else -> error("Unknown sport api type: ${BuildKonfig.SPORT_API_TYPE}")
}
