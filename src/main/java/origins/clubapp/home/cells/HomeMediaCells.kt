/*
 * Builds the home screen's articles and videos blocks on the shared home_media_cell layout. Each
 * block's onBind turns its items into MediaItemCell rows and hands them, with the block title and
 * its "more" callback, to bindMediaSection. That function fills the header and a nested
 * RecyclerView. The nested adapter is created on the first bind and reused when a recycled row is
 * bound again. Block ids come from StaticIds, so an articles block and a videos block with the
 * same category id still get different ids.
 */
package origins.clubapp.home.cells

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvimex.components.adapter.recycler.CompositeAdapter
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.decoration.CompositeItemDecoration
import com.galvimex.components.adapter.recycler.decoration.SpaceItemDecoration
import com.galvimex.components.adapter.recycler.holder.ClickItem
import com.galvimex.coreui.utils.extensions.centerCrop
import com.galvimex.coreui.utils.extensions.setLabel
import origins.clubapp.home.R
import origins.clubapp.shared.viewflow.articles.models.ArticleItemUi
import origins.clubapp.shared.viewflow.articles.models.ArticleUi
import origins.clubapp.shared.viewflow.base.models.LabelClubApp
import origins.clubapp.shared.viewflow.videos.models.VideoItemUi
import origins.clubapp.shared.viewflow.videos.models.VideoUi

/**
 * The articles block: the category's title, its latest articles and a link to all of them.
 */
class HomeArticlesCell(
    articles: ArticleUi,
    val articleViewMoreClickListener: () -> Unit,
    val mediaCellDecoration: SpaceItemDecoration<Cell<*>>,
    val articleCellClickListener: (ClickItem<ArticleItemUi>) -> Unit,
) : HomeCell<ArticleUi>(StaticIds.buildNewsSectionId(articles.categoryId), articles, R.layout.home_media_cell) {
    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) = bindMediaSection(
        holder.itemView, data.title, articleViewMoreClickListener,
        data.articles.map {
            // Each article becomes a row keyed by its own id, with its category date as the
            // subtitle; all rows share one decoration and one click listener.
            MediaItemCell(it.id, it, it.title, it.categoryDate, it.imageUrl, mediaCellDecoration, articleCellClickListener)
        },
    )
}

/**
 * The videos block, shown like the articles'.
 */
class HomeVideosCell(
    videos: VideoUi,
    val videoViewMoreClickListener: () -> Unit,
    val mediaCellDecoration: SpaceItemDecoration<Cell<*>>,
    val videoCellClickListener: (ClickItem<VideoItemUi>) -> Unit,
) : HomeCell<VideoUi>(StaticIds.buildVideosSectionId(videos.categoryId), videos, R.layout.home_media_cell) {
    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) = bindMediaSection(
        holder.itemView, data.title, videoViewMoreClickListener,
        data.videos.map { MediaItemCell(it.id, it, it.title, it.date, it.imageUrl, mediaCellDecoration, videoCellClickListener) },
    )
}

/**
 * Runs on every bind of a block, including rebinds of recycled rows, so it resets the title, the
 * "more" listener and the nested list each time.
 */
private fun bindMediaSection(view: View, title: LabelClubApp, onMore: () -> Unit, items: List<Cell<*>>) {
    view.findViewById<TextView>(R.id.categoryName).setLabel(title, true)
    view.findViewById<View>(R.id.more).setOnClickListener { onMore() }
    val recycler = view.findViewById<RecyclerView>(R.id.mediaRecycler)
    // The layout manager, the composite decoration and the adapter are set only when the recycler
    // has no CompositeAdapter yet, so rebinding a recycled view never stacks extra decorations.
    val adapter = recycler.adapter as? CompositeAdapter ?: CompositeAdapter().also {
        recycler.layoutManager = LinearLayoutManager(view.context)
        recycler.addItemDecoration(CompositeItemDecoration())
        recycler.adapter = it
    }
    // Replaces the nested rows on each bind; an empty item list leaves only the header and the
    // "more" link.
    adapter.submitList(items)
}

/**
 * The type parameter lets the click listener receive the article or video model itself, not only
 * the texts shown.
 */
private class MediaItemCell<T>(
    id: String,
    item: T,
    val title: LabelClubApp,
    val subtitle: LabelClubApp,
    val imageUrl: String?,
    decoration: SpaceItemDecoration<Cell<*>>,
    onClick: (ClickItem<T>) -> Unit,
) : HomeCell<T>(id, item, R.layout.home_media_item_cell, onClick, decoration) {
    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
        // The URL and a rectangular placeholder drawable are both passed to centerCrop for the
        // image view.
        holder.itemView.findViewById<ImageView>(R.id.image).centerCrop(imageUrl, R.drawable.news_media_item_placeholder_rect)
        holder.itemView.findViewById<TextView>(R.id.title).setLabel(title, true)
        holder.itemView.findViewById<TextView>(R.id.subtitle).setLabel(subtitle, true)
    }
}
