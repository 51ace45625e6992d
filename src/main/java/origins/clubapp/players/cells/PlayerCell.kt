/*
 * Shows one squad member as a list cell. The cell is keyed by the player's id and carries its
 * layout and click handler, and each bind writes the PlayerUi into that layout's views.
 */
package origins.clubapp.players.cells

import androidx.recyclerview.widget.RecyclerView
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.holder.ClickItem
import com.galvimex.coreui.utils.extensions.load
import com.galvimex.coreui.utils.extensions.setLabel
import origins.clubapp.matchui.R
import origins.clubapp.matchui.databinding.PlayeruiPlayerListItemViewBinding
import origins.clubapp.shared.viewflow.players_list.models.PlayerUi

/**
 * A squad card: photo, number, names and position.
 */
class PlayerCell(
    item: PlayerUi,
    onClick: (ClickItem<PlayerUi>) -> Unit,
) : Cell<PlayerUi>(item.id, item, R.layout.playerui_player_list_item_view, onClick) {
    /**
     * Each of the five views is set on every bind, so a recycled holder keeps nothing from an
     * earlier player.
     */
    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = holder.itemView.getViewBinding(PlayeruiPlayerListItemViewBinding::bind)
        binding.shirtNumber.setLabel(data.number, true)
        binding.firstName.setLabel(data.firstname, true)
        binding.lastName.setLabel(data.lastname, true)
        binding.position.setLabel(data.role, true)
        binding.image.load(data.roleIcon, R.drawable.team_player_card_placeholder)
    }
}
