package origins.clubapp.profile.view

import origins.clubapp.shared.viewflow.base.models.LabelClubApp

/**
 * What an AccountFieldView shows: its title, value and error; a DATE field also its date.
 */
data class FieldUi(
    val title: LabelClubApp,
    val value: String?,
    val error: LabelClubApp?,
    val type: FieldType,
    val dateMillis: Long? = null,
)
