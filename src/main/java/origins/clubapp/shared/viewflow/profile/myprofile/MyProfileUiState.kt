/*
 * Everything the profile view draws, plus three actions that send inputs to the feature through
 * the private consumer: the action button tap, leaving a field, and a changed value.
 * isActionEnabled and isCancelVisible arrive already computed, so the view needs no rules of its
 * own.
 */
package origins.clubapp.shared.viewflow.profile.myprofile

import com.dornemex.kmm.gaba.base.store.InputConsumer
import com.dornemex.resources.entity.StringKMM
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.base.models.LabelClubApp
import origins.clubapp.shared.viewflow.profile.myprofile.models.EditableInput
import origins.clubapp.shared.viewflow.profile.myprofile.models.HeaderUi
import origins.clubapp.shared.viewflow.profile.myprofile.models.MyProfileItemUi

/**
 * With [isWeb] the profile is edited on the provider's site ([site] is its host).
 */
data class MyProfileUiState(
    val scene: Scene,
    val title: StringKMM,
    val actionTitle: LabelClubApp,
    val isActionEnabled: Boolean,
    val isCancelVisible: Boolean,
    val header: HeaderUi?,
    val items: List<MyProfileItemUi>,
    val isWeb: Boolean,
    val site: String?,
    private val inputConsumer: InputConsumer<MyProfileFeatureInput>,
) {
    fun actionTap() = inputConsumer.proceed(MyProfileFeatureInput.Ui.ActionTap)

    /**
     * Sent as an Internal input even though the view triggers it.
     */
    fun endEditing() = inputConsumer.proceed(MyProfileFeatureInput.Internal.EndEditing)

    fun valueChanged(value: EditableInput) = inputConsumer.proceed(MyProfileFeatureInput.Internal.ValueChanged(value))
}
