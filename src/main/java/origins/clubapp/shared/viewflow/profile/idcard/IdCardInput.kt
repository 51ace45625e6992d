/*
 * The member card's only input, sent when its more link is tapped.
 */
package origins.clubapp.shared.viewflow.profile.idcard

sealed class IdCardInput {
    object OpenMoreLink : IdCardInput()
}
