package com.galvimex.coreui.fragments.picker

import origins.clubapp.shared.viewflow.base.models.LabelClubApp

/**
 * One choice of a picker.
 */
interface PickerItemUi {
    val text: LabelClubApp
    val isSelected: Boolean
}
