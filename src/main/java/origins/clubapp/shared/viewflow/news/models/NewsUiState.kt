package origins.clubapp.shared.viewflow.news.models

import com.dornemex.kmm.gaba.base.store.InputConsumer
import com.dornemex.resources.entity.TextStyleKMM
import origins.clubapp.shared.viewflow.news.NewsInput

/**
 * The tabs in their order, the selected one at [selectedIndex]; [titleStyle] styles their titles.
 */
data class NewsUiState(
    val tabs: List<NewsTab>,
    val selectedIndex: Int,
    val titleStyle: TextStyleKMM,
    val input: InputConsumer<NewsInput>,
) {
    fun selectTab(index: Int) = tabs.getOrNull(index)?.let { input.proceed(NewsInput.SelectTab(it)) }
}
