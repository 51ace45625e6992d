/*
 * Tracks the action tap only when it saves, which is in edit mode; a tap in any other mode returns
 * null. Internal inputs never reach this mapper, as it takes only Ui inputs.
 */
package origins.clubapp.shared.viewflow.profile.myprofile.mappers

import origins.clubapp.shared.analytics.AnalyticsEvent
import origins.clubapp.shared.viewflow.profile.myprofile.MyProfileFeatureInput
import origins.clubapp.shared.viewflow.profile.myprofile.MyProfileFeatureState
import origins.clubapp.shared.viewflow.profile.myprofile.models.Mode

class MyProfileAnalyticsMapper {
    /**
     * The action saves in edit mode.
     */
    fun mapFrom(input: MyProfileFeatureInput.Ui, state: MyProfileFeatureState): AnalyticsEvent? = when (input) {
        MyProfileFeatureInput.Ui.ActionTap -> if (state.mode == Mode.EDIT) AnalyticsEvent.MyProfile.Update else null
    }
}
