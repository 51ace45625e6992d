/*
 * Three recycler cells for the head-to-head list, each filling its layout from its item through a
 * view binding taken from the item view. The record and title cells use the fixed keys "info" and
 * "title", while each match cell is keyed by its match id.
 */
package origins.clubapp.versus.cells

import androidx.recyclerview.widget.RecyclerView
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.coreui.utils.extensions.setLabel
import origins.clubapp.shared.viewflow.versus.models.VersusItemUi
import origins.clubapp.versus.R
import origins.clubapp.versus.databinding.MatchcenterVersusInfoListItemBinding
import origins.clubapp.versus.databinding.MatchcenterVersusMatchBinding
import origins.clubapp.versus.databinding.MatchcenterVersusTitleListItemBinding

/**
 * The record of the two teams: wins, draws and losses.
 */
class VersusInfoCell(item: VersusItemUi.Info) : Cell<VersusItemUi.Info>("info", item, R.layout.matchcenter_versus_info_list_item) {
    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
        // getViewBinding receives the binding's bind function, so the binding works on the item
        // view that is already inflated.
        val binding = holder.itemView.getViewBinding(MatchcenterVersusInfoListItemBinding::bind)
        binding.winValue.setLabel(data.wins)
        binding.drawsValue.setLabel(data.draws)
        binding.lossesValue.setLabel(data.losses)
    }
}

/**
 * A section heading in the head-to-head list, showing the item's text.
 */
class VersusTitleCell(item: VersusItemUi.Title) : Cell<VersusItemUi.Title>("title", item, R.layout.matchcenter_versus_title_list_item) {
    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.getViewBinding(MatchcenterVersusTitleListItemBinding::bind).text.setLabel(data.text, true)
    }
}

/**
 * An earlier meeting of the two teams.
 */
class VersusMatchCell(item: VersusItemUi.Match) : Cell<VersusItemUi.Match>(item.match.id, item, R.layout.matchcenter_versus_match) {
    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.getViewBinding(MatchcenterVersusMatchBinding::bind).matchView.match = data.match
    }
}
