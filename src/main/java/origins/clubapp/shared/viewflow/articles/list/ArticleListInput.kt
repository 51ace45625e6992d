package origins.clubapp.shared.viewflow.articles.list

import com.dornemex.kmm.gaba.pagination.PaginationInput

sealed class ArticleListInput {
    sealed class Ui : ArticleListInput() {
        object LoadMore : Ui()
        object Refresh : Ui()
        data class ArticleClick(val articleId: String) : Ui()
    }

    sealed class Internal : ArticleListInput() {
        data class PaginationInputWrapper(val input: PaginationInput) : Internal()

        /**
         * Sent by the page load along with the pages, hence a pagination input too.
         */
        data class CategoryNameLoaded(val name: String) : Internal(), PaginationInput
    }
}
