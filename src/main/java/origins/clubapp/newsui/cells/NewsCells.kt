/*
 * Recycler cells for the news screens: list and carousel items for articles and videos, a loader
 * row, and a category section holding its own carousel. The four media cells differ only in their
 * layout, data type, info line and placeholder, and all of them bind through bindMedia. Each media
 * cell takes its id from its item and passes the click and the decoration to Cell unchanged. A
 * section binds its title, its "more" link and the cells of its inner carousel on every bind.
 */
package origins.clubapp.newsui.cells

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.decoration.CellDecoration
import com.galvimex.components.adapter.recycler.holder.ClickItem
import com.galvimex.coreui.utils.extensions.centerCrop
import com.galvimex.coreui.utils.extensions.setLabel
import origins.clubapp.main.R
import origins.clubapp.newsui.views.CarouselNewsView
import origins.clubapp.shared.viewflow.articles.models.ArticleItemUi
import origins.clubapp.shared.viewflow.base.models.LabelClubApp
import origins.clubapp.shared.viewflow.videos.models.VideoItemUi

/**
 * Both media layouts must contain newsItemImage, newsItemTitle and newsItemInfo, because the
 * lookups are not null-checked.
 */
private fun View.bindMedia(title: LabelClubApp, info: LabelClubApp, imageUrl: String?, @DrawableRes placeholder: Int) {
    // imageUrl may be null; the placeholder is passed along with it.
    findViewById<ImageView>(R.id.newsItemImage).centerCrop(imageUrl, placeholder)
    findViewById<TextView>(R.id.newsItemTitle).setLabel(title, true)
    findViewById<TextView>(R.id.newsItemInfo).setLabel(info, true)
}

/**
 * An article of a category's list, full width.
 */
class ArticleListItemCell(
    data: ArticleItemUi,
    decoration: CellDecoration<Cell<*>>?,
    click: (ClickItem<ArticleItemUi>) -> Unit,
) : Cell<ArticleItemUi>(data.id, data, R.layout.news_media_list_item_cell, click, decoration) {
    /**
     * The info line of an article is its categoryDate.
     */
    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) =
        holder.itemView.bindMedia(data.title, data.categoryDate, data.imageUrl, R.drawable.news_article_item_placeholder)
}

/**
 * An article of a carousel.
 */
class ArticleCarouselCell(
    data: ArticleItemUi,
    decoration: CellDecoration<Cell<*>>?,
    click: (ClickItem<ArticleItemUi>) -> Unit,
) : Cell<ArticleItemUi>(data.id, data, R.layout.news_media_carousel_cell, click, decoration) {
    /**
     * Same binding as the list item, in the carousel layout.
     */
    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) =
        holder.itemView.bindMedia(data.title, data.categoryDate, data.imageUrl, R.drawable.news_article_item_placeholder)
}

/**
 * A video of a category's list, full width.
 */
class VideoListItemCell(
    data: VideoItemUi,
    decoration: CellDecoration<Cell<*>>?,
    click: (ClickItem<VideoItemUi>) -> Unit,
) : Cell<VideoItemUi>(data.id, data, R.layout.news_media_list_item_cell, click, decoration) {
    /**
     * The info line of a video is its date.
     */
    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) =
        holder.itemView.bindMedia(data.title, data.date, data.imageUrl, R.drawable.news_video_item_placeholder)
}

/**
 * A video of a carousel.
 */
class VideoCarouselCell(
    data: VideoItemUi,
    decoration: CellDecoration<Cell<*>>?,
    click: (ClickItem<VideoItemUi>) -> Unit,
) : Cell<VideoItemUi>(data.id, data, R.layout.news_media_carousel_cell, click, decoration) {
    /**
     * Same binding as the video list item, in the carousel layout.
     */
    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) =
        holder.itemView.bindMedia(data.title, data.date, data.imageUrl, R.drawable.news_video_item_placeholder)
}

/**
 * The loader at the end of a list while its next page loads.
 */
class NewsLoaderCell : Cell<Unit>(LOADER_ID, Unit, R.layout.news_loader_cell) {
    /**
     * Nothing to bind; the layout is static.
     */
    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) = Unit

    private companion object {
        /**
         * Every loader shares this id, so successive lists see it as the same item.
         */
        const val LOADER_ID = "news_loader"
    }
}

/**
 * A titled carousel of one category, with its "more" link.
 */
data class NewsSectionUi(
    val categoryId: String,
    val title: LabelClubApp,
    val cells: List<Cell<*>>,
)

/**
 * Keyed by category id, which is also what moreClick receives.
 */
class NewsSectionCell(
    data: NewsSectionUi,
    private val moreClick: (String) -> Unit,
) : Cell<NewsSectionUi>(data.categoryId, data, R.layout.news_section_cell) {
    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.newsSectionTitle).setLabel(data.title, true)
        // The listener is set again on each bind, so a recycled view calls back with the current
        // section's id.
        holder.itemView.findViewById<View>(R.id.newsSectionMore).setOnClickListener { moreClick(data.categoryId) }
        // The inner carousel receives the section's cells on every bind.
        holder.itemView.findViewById<CarouselNewsView>(R.id.newsSectionCarousel).setData(data.cells)
    }
}
