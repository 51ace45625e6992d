/*
 * Navigation requests the articles feature sends out; OpenCategory's name is empty when the
 * category wasn't among the loaded groups.
 */
package origins.clubapp.shared.viewflow.articles

import com.dornemex.resources.entity.StringKMM

sealed class ArticlesOutputEvent {
    data class OpenArticle(val articleId: String) : ArticlesOutputEvent()
    data class OpenCategory(val categoryId: String, val categoryName: StringKMM) : ArticlesOutputEvent()
    object ScrollToTop : ArticlesOutputEvent()
}
