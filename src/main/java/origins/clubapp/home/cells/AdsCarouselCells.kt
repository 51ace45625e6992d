/*
 * Ad carousel row: the outer cell holds a title and a list of item cells, uses their ads as its
 * data and builds its id from their image urls, so changing any ad image changes the id. On bind
 * it reuses the pager's adapter, creating one only on the first bind of that view, submits the
 * item cells and links the page indicator to the pager. Each item cell shows one ad image and
 * gives its click callback to the base cell.
 */
package origins.clubapp.home.cells

import androidx.recyclerview.widget.RecyclerView
import com.galvimex.components.adapter.recycler.CompositeAdapter
import com.galvimex.components.adapter.recycler.holder.ClickItem
import com.galvimex.coreui.utils.extensions.centerCrop
import com.galvimex.coreui.utils.extensions.setLabel
import origins.clubapp.home.R
import origins.clubapp.home.databinding.HomeAdsCarouselCellBinding
import origins.clubapp.home.databinding.HomeAdsCarouselItemCellBinding
import origins.clubapp.shared.viewflow.base.models.LabelClubApp
import origins.clubapp.shared.viewflow.home.model.HomeAdsUi

/**
 * A titled pager of ads with its page indicator.
 */
class AdsCarouselCells(val title: LabelClubApp, val items: List<AdsCarouselItemCell>) :
    HomeCell<List<HomeAdsUi>>("ads_carousel_${items.map { it.data.image }}", items.map { it.data }, R.layout.home_ads_carousel_cell) {
    // Rebinding the row replaces the pager's whole list with this cell's items.
    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = holder.itemView.getViewBinding(HomeAdsCarouselCellBinding::bind)
        binding.categoryName.setLabel(title, true)
        val adapter = binding.adsPager.adapter as? CompositeAdapter ?: CompositeAdapter().also { binding.adsPager.adapter = it }
        adapter.submitList(items)
        binding.pageIndicator.setViewPager(binding.adsPager)
    }
}

class AdsCarouselItemCell(item: HomeAdsUi, onClick: (ClickItem<HomeAdsUi>) -> Unit) :
    HomeCell<HomeAdsUi>(item.image, item, R.layout.home_ads_carousel_item_cell, onClick) {
    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.getViewBinding(HomeAdsCarouselItemCellBinding::bind).adsImage.centerCrop(data.image)
    }
}
