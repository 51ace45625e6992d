/*
 * One-shot events from the feature: Finish ends the screen, ShowError shows the failure message.
 */
package origins.clubapp.shared.viewflow.profile.changepassword

import com.dornemex.resources.entity.StringKMM

sealed class ChangePasswordFeatureOutput {
    object Finish : ChangePasswordFeatureOutput()

    data class ShowError(val title: StringKMM?, val message: StringKMM?) : ChangePasswordFeatureOutput()
}
