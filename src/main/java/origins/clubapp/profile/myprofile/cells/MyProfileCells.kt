/*
 * RecyclerView cells of the profile screen: a header, read-only title and body rows, and editable
 * rows that send each edit back through the caller's onChange lambda. Each cell finds its views by
 * id in its layout during onBind and fills them from its data. The header uses the fixed id
 * "header", while the other cells take the item's own id. Text and phone rows report strings, and
 * the birth-date row reports milliseconds.
 */
package origins.clubapp.profile.myprofile.cells

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.decoration.CellDecoration
import com.galvimex.coreui.utils.extensions.load
import com.galvimex.coreui.utils.extensions.setStringKMM
import origins.clubapp.profile.R
import origins.clubapp.profile.view.AccountFieldView
import origins.clubapp.profile.view.FieldType
import origins.clubapp.profile.view.FieldUi
import origins.clubapp.shared.viewflow.base.models.LabelClubApp
import origins.clubapp.shared.viewflow.profile.myprofile.models.EditableUi
import origins.clubapp.shared.viewflow.profile.myprofile.models.HeaderUi
import origins.clubapp.shared.viewflow.profile.myprofile.models.MyProfileItemUi

/**
 * The user's avatar and e-mail above the rows.
 */
class MyProfileHeaderItemCell(header: HeaderUi) : Cell<HeaderUi>("header", header, R.layout.my_profile_header_cell) {
    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
        // The avatar is loaded through the coreui load extension, and the e-mail is set as plain
        // text.
        holder.itemView.findViewById<ImageView>(R.id.avatar).load(data.avatar)
        holder.itemView.findViewById<TextView>(R.id.email).text = data.email
    }
}

/**
 * Read-only row: data.data reaches the static payload inside the item, and its title and body are
 * both set through setStringKMM.
 */
class MyProfileStaticTextItemCell(
    item: MyProfileItemUi.Static,
    decoration: CellDecoration<Cell<*>>,
) : Cell<MyProfileItemUi.Static>(item.id, item, R.layout.my_profile_static_cell, decoration = decoration) {
    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.title).setStringKMM(data.data.title)
        holder.itemView.findViewById<TextView>(R.id.body).setStringKMM(data.data.body)
    }
}

/**
 * A text row being edited; a cleared field reports null.
 */
class MyProfileEditableTextItemCell(
    item: MyProfileItemUi.Editable,
    decoration: CellDecoration<Cell<*>>,
    private val onChange: (String?) -> Unit,
) : Cell<MyProfileItemUi.Editable>(item.id, item, R.layout.my_profile_editable_cell, decoration = decoration) {
    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
        val field = holder.itemView.findViewById<AccountFieldView>(R.id.field)
        // Only EditableUi.Phone gets the PHONE input type; every other editable kind that reaches
        // this cell is shown as TEXT.
        val type = if (data.data is EditableUi.Phone) FieldType.PHONE else FieldType.TEXT
        // The error slot is passed as null, so this row shows no validation message, and the raw
        // title is wrapped in a LabelClubApp.
        field.setData(FieldUi(LabelClubApp(data.data.title), data.data.value, null, type))
        // ifEmpty maps only the empty string to null: "" is sent as null, " " is sent as a single
        // space, and "Ann" is sent unchanged.
        field.setOnValueChangeListener { onChange(it.ifEmpty { null }) }
    }
}

/**
 * Birth-date row: it uses the same editable layout as the text row but shows a DATE field and
 * reports a Long through onChange.
 */
class MyProfileEditableBirthDateItemCell(
    item: MyProfileItemUi.Editable,
    decoration: CellDecoration<Cell<*>>,
    private val onChange: (Long?) -> Unit,
) : Cell<MyProfileItemUi.Editable>(item.id, item, R.layout.my_profile_editable_cell, decoration = decoration) {
    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
        val field = holder.itemView.findViewById<AccountFieldView>(R.id.field)
        // The cast throws ClassCastException for any other editable kind, so callers must build
        // this cell only for BirthDate items.
        val birthDate = data.data as EditableUi.BirthDate
        // dateOfBirthMillis fills FieldUi.dateMillis, which the text cell leaves at its null
        // default; the value string is what the field displays.
        field.setData(FieldUi(LabelClubApp(birthDate.title), birthDate.value, null, FieldType.DATE, birthDate.dateOfBirthMillis))
        // The date from the field's date listener is passed to onChange unchanged.
        field.setOnValueDateChangeListener { onChange(it) }
    }
}
