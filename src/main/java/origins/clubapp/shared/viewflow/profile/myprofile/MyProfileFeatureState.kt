package origins.clubapp.shared.viewflow.profile.myprofile

import origins.clubapp.shared.domain.models.profile.ProfileData
import origins.clubapp.shared.domain.models.profile.ProfileDiffData
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.profile.myprofile.models.Mode

/**
 * [errors] holds the simple class names of the edited fields whose value is invalid.
 */
data class MyProfileFeatureState(
    val scene: Scene,
    val mode: Mode,
    val originalProfile: ProfileData? = null,
    val profile: ProfileData? = null,
    val birthDateMillis: Long? = null,
    val errors: Set<String> = emptySet(),
) {
    /**
     * True when there is something valid to save: an edited field differs from the loaded profile
     * and no field is invalid.
     */
    val isThereAnyChange: Boolean
        get() = errors.isEmpty() && originalProfile != null && profile != null &&
            !ProfileDiffData.diff(originalProfile, profile).isEmpty
}
