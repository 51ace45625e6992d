/*
 * Describes each action the home screen can ask for. These range from navigation, such as opening
 * an article, gallery, video or match center, to outside steps like buying tickets, adding a
 * calendar entry or signing in. Cases with no data are singleton objects, and the rest are data
 * classes holding the ids, urls, titles or login follow-up they need. Because the class is sealed,
 * a Kotlin when over it can be exhaustive.
 */
package origins.clubapp.shared.viewflow.home

import com.galvimex.rooibos.Swift
import com.dornemex.resources.entity.StringKMM
import origins.clubapp.shared.viewflow.schedule.models.CalendarEventUI

@Swift
sealed class HomeOutputEvent {

    object ScrollToTop : HomeOutputEvent()

    object OpenAccount : HomeOutputEvent()

    data class OpenArticle(val articleId: String) : HomeOutputEvent()

    data class OpenArticleCategory(val categoryId: String,
                                   val categoryName: StringKMM) : HomeOutputEvent()

    data class OpenGallery(val albumId: String) : HomeOutputEvent()

    data class AddToCalendar(val calendarEvent: CalendarEventUI) : HomeOutputEvent()

    data class BuyTickets(val url: String) : HomeOutputEvent()

    data class OpenGalleryCategory(val categoryId: String,
                                   val categoryName: StringKMM) : HomeOutputEvent()

    data class OpenAds(val url: String) : HomeOutputEvent()

    /**
     * Both category fields are nullable here, so a video can open without category context, unlike
     * OpenVideoCategory where they are required.
     */
    data class OpenVideo(val videoId: String,
                         val categoryId: String?,
                         val categoryName: StringKMM?) : HomeOutputEvent()

    data class OpenVideoCategory(val categoryId: String,
                                 val categoryName: StringKMM) : HomeOutputEvent()

    object OpenQualifio : HomeOutputEvent()

    /**
     * title is a var, so it can change after construction, and the generated equals and hashCode
     * read its current value.
     */
    data class OpenQualifioQuiz(val url: String,
                                val scheme: String,
                                var title: String) : HomeOutputEvent()

    data class OpenQualifioPortal(val url: String,
                                  val scheme: String,
                                  var title: String) : HomeOutputEvent()

    object OpenStandings : HomeOutputEvent()

    data class OpenSignInWeb(
        val screenAfterLogin: ScreenAfterLogin?
    ) : HomeOutputEvent()

    data class OpenSignInNative(
        val screenAfterLogin: ScreenAfterLogin?,
        val targetId: String?
    ) : HomeOutputEvent()

    data class OpenMontrealWebView(
        val screenAfterLogin: ScreenAfterLogin?,
        val targetId: String?
    ) : HomeOutputEvent()

    object OpenTrivia : HomeOutputEvent()

    /**
     * tab defaults to null, so callers may leave it out.
     */
    data class OpenMatchCenter(
        val matchId: String,
        val isFutureMatch: Boolean,
        val tab: String? = null
    ) : HomeOutputEvent()

    data class OpenStorylyUrl(
        val title: String,
        val url: String
    ) : HomeOutputEvent()

}
