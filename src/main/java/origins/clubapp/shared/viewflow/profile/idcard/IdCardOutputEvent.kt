/*
 * The card's only event, asking the host to open the more link.
 */
package origins.clubapp.shared.viewflow.profile.idcard

sealed class IdCardOutputEvent {
    object OpenMoreLink : IdCardOutputEvent()
}
