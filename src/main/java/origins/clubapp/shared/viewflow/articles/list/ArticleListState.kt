package origins.clubapp.shared.viewflow.articles.list

import com.dornemex.kmm.gaba.pagination.PaginationReducer
import com.dornemex.kmm.gaba.pagination.PaginationState
import origins.clubapp.shared.domain.models.media.article.ArticleEntity

/**
 * The articles of one category, paged by cursor. [categoryName] is taken from the loaded articles.
 */
data class ArticleListState(
    val categoryId: String,
    val categoryName: String? = null,
    val articlesPagination: PaginationState<ArticleEntity, Page> = PaginationReducer.initialState(Page("")),
) {
    /**
     * A page is asked by its cursor; a null cursor means there is no further page.
     */
    data class Page(val cursor: String?) {
        val page: String get() = cursor.orEmpty()
        val hasMore: Boolean get() = cursor != null
    }
}
