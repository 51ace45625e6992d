/*
 * Inputs of AxeptioFeature: a check of whether the consent dialog is due, and the user's consent
 * choices.
 */
package origins.clubapp.shared.viewflow.axeptio

import origins.clubapp.shared.viewflow.axeptio.models.AxeptioResult

sealed class AxeptioInput {
    data object CheckShowingPeriod : AxeptioInput()
    data class HandleAnalyticsEnabling(val result: List<AxeptioResult>) : AxeptioInput()
}
