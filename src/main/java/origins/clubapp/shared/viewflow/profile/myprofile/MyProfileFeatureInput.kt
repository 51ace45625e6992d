/*
 * Inputs of the profile screen. The single Ui input is the action button tap. Internal inputs
 * cover loading, editing and saving, including the results the profile commands send back:
 * ProfileLoaded or LoadingFiled, Saved or SaveFailed.
 */
package origins.clubapp.shared.viewflow.profile.myprofile

import origins.clubapp.shared.domain.models.profile.ProfileData
import origins.clubapp.shared.viewflow.profile.myprofile.models.EditableInput

sealed class MyProfileFeatureInput {
    sealed class Ui : MyProfileFeatureInput() {
        object ActionTap : Ui()
    }

    sealed class Internal : MyProfileFeatureInput() {
        object LoadProfile : Internal()

        data class ProfileLoaded(val profileData: ProfileData) : Internal()

        object LoadingFiled : Internal()

        data class ValueChanged(val value: EditableInput) : Internal()

        object EndEditing : Internal()

        object Edit : Internal()

        object Save : Internal()

        object SaveFailed : Internal()

        data class Saved(val profileData: ProfileData) : Internal()
    }
}
