/*
 * The screen's only one-shot event: an error dialog with a title and message.
 */
package origins.clubapp.shared.viewflow.profile.myprofile

import com.dornemex.resources.entity.StringKMM

sealed class MyProfileFeatureOutput {
    data class ShowError(val title: StringKMM, val message: StringKMM) : MyProfileFeatureOutput()
}
