/*
 * Turns the shared store state into the screen's MyProfileUi and passes the screen's intents back
 * to that state. mapUi builds one cell per profile item, picks a background decoration from each
 * item's position, and places the optional header cell first. Editable cells get a callback that
 * wraps the new value in the EditableInput of the matching field and forwards it through
 * valueChanged. Action taps either run the store's actionTap or, in web mode, leave the screen and
 * request a sign-in link.
 */
package origins.clubapp.profile.myprofile

import android.app.Application
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.coreui.kmm.Gaba3UiStateViewModel
import com.galvimex.coreui.views.BackgroundCellDecoration
import com.dornemex.kmm.gaba.base.store.Store
import origins.clubapp.navigation.base.Navigator
import origins.clubapp.profile.myprofile.cells.MyProfileEditableBirthDateItemCell
import origins.clubapp.profile.myprofile.cells.MyProfileEditableTextItemCell
import origins.clubapp.profile.myprofile.cells.MyProfileHeaderItemCell
import origins.clubapp.profile.myprofile.cells.MyProfileStaticTextItemCell
import origins.clubapp.profile.myprofile.entity.MyProfileUi
import origins.clubapp.profile.signinweb.di.SignWebManagerDI
import origins.clubapp.shared.viewflow.profile.myprofile.MyProfileFeatureOutput
import origins.clubapp.shared.viewflow.profile.myprofile.MyProfileUiState
import origins.clubapp.shared.viewflow.profile.myprofile.models.EditableInput
import origins.clubapp.shared.viewflow.profile.myprofile.models.EditableUi
import origins.clubapp.shared.viewflow.profile.myprofile.models.MyProfileItemUi

class MyProfileViewModel(
    private val app: Application,
    store: Store<MyProfileUiState, MyProfileFeatureOutput>,
    private val signWebManagerDI: SignWebManagerDI
) : Gaba3UiStateViewModel<MyProfileUi, MyProfileUiState, MyProfileFeatureOutput>(store) {

    /**
     * In web mode it goes back twice and then asks signWebManager for a link with true; if
     * signWebManager is null, only the two back steps happen. A null storeState counts as not web.
     */
    fun actionClicked(navigator: Navigator) {
        if (storeState?.isWeb == true) {
            navigator.back()
            navigator.back()
            signWebManagerDI.signWebManager?.requestLink(true)
        } else {
            storeState.actionTap()
        }
    }

    fun endEditing() = storeState.endEditing()

    private fun valueChanged(value: EditableInput) = storeState.valueChanged(value)

    /**
     * The three decorations are created once per mapping and shared by every cell that uses them,
     * with no horizontal margin.
     */
    override fun mapUi(state: MyProfileUiState): MyProfileUi {
        val topDecoration = BackgroundCellDecoration(
            app,
            horizontalMargin = 0,
            hasTopBackground = true
        )
        val bottomDecoration = BackgroundCellDecoration(
            app,
            horizontalMargin = 0,
            hasBottomBackground = true
        )
        val middleDecoration = BackgroundCellDecoration(
            app,
            horizontalMargin = 0
        )
        // Index 0 is checked first, so a single item gets the top decoration only; three items get
        // top, middle and bottom. Decorations are chosen before the header is inserted, so the
        // header does not shift them.
        var cells = state.items.mapIndexed { index, itemUi ->
            val decoration = when(index) {
                0 -> topDecoration
                state.items.size - 1 -> bottomDecoration
                else -> middleDecoration
            }
            when (itemUi) {
                is MyProfileItemUi.Editable -> when (itemUi.data) {
                    is EditableUi.Forename -> MyProfileEditableTextItemCell(itemUi, decoration) { valueChanged(EditableInput.Forename(it)) }
                    is EditableUi.Surname -> MyProfileEditableTextItemCell(itemUi, decoration) { valueChanged(EditableInput.Surname(it)) }
                    is EditableUi.BirthDate -> MyProfileEditableBirthDateItemCell(itemUi, decoration) { valueChanged(EditableInput.BirthDate(it)) }
                    is EditableUi.Phone -> MyProfileEditableTextItemCell(itemUi, decoration) { valueChanged(EditableInput.Phone(it)) }
                    is EditableUi.Address -> MyProfileEditableTextItemCell(itemUi, decoration) { valueChanged(EditableInput.Address(it)) }
                    is EditableUi.PostalCode -> MyProfileEditableTextItemCell(itemUi, decoration) { valueChanged(EditableInput.PostalCode(it)) }
                    is EditableUi.Country -> MyProfileEditableTextItemCell(itemUi, decoration) { valueChanged(EditableInput.Country(it)) }
                }
                is MyProfileItemUi.Static -> MyProfileStaticTextItemCell(itemUi, decoration)
            }
        }.toMutableList<Cell<*>>()

        state.header?.let {
            // The header goes in at position 0, above all item cells; it is left out when
            // state.header is null.
            cells.add(0, MyProfileHeaderItemCell(it))
        }

        return MyProfileUi(
            scene = state.scene,
            title = state.title,
            actionTitle = state.actionTitle,
            isActionEnabled = state.isActionEnabled,
            isWeb = state.isWeb,
            site = state.site,
            isCancelVisible = state.isCancelVisible,
            cells = cells
        )
    }
}
