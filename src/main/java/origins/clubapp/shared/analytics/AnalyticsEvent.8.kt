package origins.clubapp.shared.analytics

import origins.clubapp.shared.data.kentico.shop.ShopEntity
import origins.clubapp.shared.viewflow.profile.signinprompt.models.SignInPromptOrigin
import origins.clubapp.shared.viewflow.shop.ShopState
import origins.clubapp.shared.viewflow.shop.model.ShopFilterEntity
import origins.clubapp.shared.viewflow.webseason.WebSeasonState
import origins.clubapp.shared.viewflow.webseason.models.WebSeasonTabType

/**
 * Sealed, so a `when` expression over events can be exhaustive; adding a subclass stops such
 * expressions compiling until they handle it.
 */
sealed class AnalyticsEvent {

    sealed class Shop : AnalyticsEvent() {
        data class Filter(
            val state: ShopState
        ) : Shop()

        /**
         * The filter may be null, and handlers must accept that.
         */
        data class FilterSelect(
            val filter: ShopFilterEntity?,
            val state: ShopState
        ) : Shop()

        data class ShopCategory(
            val category: ShopEntity?,
            val state: ShopState
        ) : Shop()
    }

    sealed class SignIn : AnalyticsEvent() {
        /**
         * Events with no payload are objects, so each is one shared instance and is sent without
         * arguments.
         */
        object Apple : SignIn()
        object Email : SignIn()
        object Facebook : SignIn()
        object ForgetMyPassword : SignIn()
        object Google : SignIn()
        object SignUp : SignIn()
    }

    sealed class SignInPrompt : AnalyticsEvent() {
        data class BackHome(val origin: SignInPromptOrigin) : SignInPrompt()
        /**
         * Inside SignInPrompt this name hides the top-level SignIn group, so code elsewhere must
         * write SignInPrompt.SignIn or AnalyticsEvent.SignIn.
         */
        data class SignIn(val origin: SignInPromptOrigin) : SignInPrompt()
    }

    sealed class SignUp : AnalyticsEvent() {
        object Apple : SignUp()
        object Email : SignUp()
        object Facebook : SignUp()
        object Google : SignUp()
        object OpenTC : SignUp()
        object SignIn : SignUp()
    }

    sealed class SignUpWelcome : AnalyticsEvent() {
        object EditAccountLater : SignUpWelcome()
        object EditAccountNow : SignUpWelcome()
    }

    sealed class SignWeb : AnalyticsEvent() {
        object ProcessResponse : SignWeb()
    }

    sealed class Trivia : AnalyticsEvent() {
        object HubOpened : Trivia()
        data class QuizParticipated(
            val quizId: String,
            val quizName: String?,
            val answersCount: Int,
            val correctAnswersCount: Int
        ) : Trivia()
        data class QuizStarted(
            val quizId: String,
            val quizName: String?
        ) : Trivia()
        object RankingsOpened : Trivia()
        object ResultsOpened : Trivia()
    }


    sealed class WebSeason : AnalyticsEvent() {
        data class TabSelect(
            val tab: WebSeasonTabType,
            val state: WebSeasonState,
        ) : WebSeason()
    }
}
