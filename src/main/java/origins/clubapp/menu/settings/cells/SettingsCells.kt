/*
 * Two row types for the settings list. A title cell's whole view is a TextView. An item cell has a
 * title, an optional description and an optional switch. An item cell's tap runs through the Cell
 * clickListener, calling a no-argument callback that already holds the row's action.
 */
package origins.clubapp.menu.settings.cells

import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.coreui.utils.extensions.setLabel
import origins.clubapp.main.R
import origins.clubapp.shared.viewflow.base.models.LabelClubApp

/**
 * A settings row: [isOn] null for an entry without a switch (language, cookies).
 */
data class SettingsItemUi(
    val id: String,
    val title: LabelClubApp,
    val description: LabelClubApp?,
    val isOn: Boolean?,
)

/**
 * The root of settings_title_cell must be a TextView, because onBind casts itemView to one
 * directly.
 */
class SettingsTitleCell(id: String, title: LabelClubApp) : Cell<LabelClubApp>(
    id = id,
    data = title,
    layoutRes = R.layout.settings_title_cell,
) {
    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).setLabel(data, true)
    }
}

class SettingsItemCell(data: SettingsItemUi, onClick: () -> Unit) : Cell<SettingsItemUi>(
    id = data.id,
    data = data,
    layoutRes = R.layout.settings_item_cell,
    clickListener = { onClick() },
) {
    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        view.findViewById<TextView>(R.id.settingsItemTitle).setLabel(data.title, true)
        // Hidden when the description, or its text, is null, as for the language and cookies rows.
        view.findViewById<TextView>(R.id.settingsItemDescription).apply {
            setLabel(data.description, true)
            isVisible = data.description?.text != null
        }
        // Hidden when isOn is null, and checked only for true, so null reads as unchecked.
        view.findViewById<SwitchCompat>(R.id.settingsItemSwitch).apply {
            isVisible = data.isOn != null
            isChecked = data.isOn == true
        }
    }
}
