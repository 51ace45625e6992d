/*
 * A profile list entry keyed by id, holding either fixed TextUi or an EditableUi row.
 */
package origins.clubapp.shared.viewflow.profile.myprofile.models

sealed class MyProfileItemUi {
    abstract val id: String

    data class Static(override val id: String, val data: TextUi) : MyProfileItemUi()

    data class Editable(override val id: String, val data: EditableUi) : MyProfileItemUi()
}
