/*
 * Single ad row whose image url is also its cell id; each bind crops the image into the row and
 * sets its click to onAdsClick.
 */
package origins.clubapp.home.cells

import androidx.recyclerview.widget.RecyclerView
import com.galvimex.coreui.utils.extensions.centerCrop
import origins.clubapp.home.R
import origins.clubapp.home.databinding.HomeAdsCellBinding
import origins.clubapp.shared.viewflow.home.model.HomeAdsUi

/**
 * A single ad: its image, opening its link on click.
 */
class AddSectionCell(data: HomeAdsUi, val onAdsClick: () -> Unit) :
    HomeCell<HomeAdsUi>(data.image, data, R.layout.home_ads_cell) {
    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = holder.itemView.getViewBinding(HomeAdsCellBinding::bind)
        binding.adsImage.centerCrop(data.image)
        // Only the image reacts to taps; the cell passes no row click to HomeCell.
        binding.adsImage.setOnClickListener { onAdsClick() }
    }
}
