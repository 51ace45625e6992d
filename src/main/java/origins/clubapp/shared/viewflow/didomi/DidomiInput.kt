/*
 * Inputs for the reducer; CheckShowingPeriod is sent by the UI.
 */
package origins.clubapp.shared.viewflow.didomi

sealed class DidomiInput {
    data object CheckShowingPeriod: DidomiInput()
    data object ShowDialog: DidomiInput()
}
