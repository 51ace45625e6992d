/*
 * Two states for the profile rows: shown as values or being edited.
 */
package origins.clubapp.shared.viewflow.profile.myprofile.models

enum class Mode {
    SHOW,
    EDIT,
}
