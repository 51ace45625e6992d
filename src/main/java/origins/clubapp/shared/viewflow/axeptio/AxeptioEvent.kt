/*
 * Event that tells the UI to open the consent dialog; AxeptioFeature emits it when showing is due.
 */
package origins.clubapp.shared.viewflow.axeptio

sealed class AxeptioEvent {
    data object ShowDialog : AxeptioEvent()
}
