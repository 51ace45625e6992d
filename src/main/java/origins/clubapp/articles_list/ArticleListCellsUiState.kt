/*
 * Holds what the article list screen draws: the pagination scene, an optional category name for
 * the toolbar and the recycler cells.
 */
package origins.clubapp.articles_list

import com.dornemex.kmm.gaba.pagination.GabaPaginationScene
import com.dornemex.resources.entity.StringKMM
import com.galvimex.components.adapter.recycler.data.Cell

internal data class ArticleListCellsUiState(
    val loadingState: GabaPaginationScene,
    val categoryName: StringKMM?,
    val items: List<Cell<*>>,
)
