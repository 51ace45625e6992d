/*
 * Drives the quiz hub. RequestGames picks the home or menu list from QualifioConfig and stores
 * both the raw entities and their mapped rows; OpenGame looks the id up in those stored entities,
 * and produceEvent chooses between the game's URL, a web or native sign-in, or nothing. Every
 * input reaching reduce is tracked first, and until RequestGames has run the entity list is empty,
 * so OpenGame gives no output.
 */
package origins.clubapp.shared.viewflow.qualifio

import com.dornemex.kmm.gaba.base.feature.Feature
import com.dornemex.kmm.gaba.base.next.Next2
import com.dornemex.kmm.gaba.base.next.next
import origins.clubapp.shared.analytics.AnalyticsManager
import origins.clubapp.shared.domain.models.config.QualifioConfig
import origins.clubapp.shared.domain.models.config.QualifioEntity
import origins.clubapp.shared.domain.repositories.preference.PreferenceRepository
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.qualifio.mappers.QualifioAnalyticsMapper
import origins.clubapp.shared.viewflow.qualifio.mappers.QualifioGameMapper
import origins.clubapp.shared.viewflow.qualifio.model.QualifioGameType
import origins.clubapp.shared.viewflow.qualifio.model.QualifioGameUi

/**
 * The quiz hub: the games of the config's home or menu list. A game that needs a signed-in user
 * sends a signed-out one to sign-in (none without an SSO provider); otherwise it opens its page.
 */
class QualifioFeature(
    private val repository: PreferenceRepository,
    private val analyticsManager: AnalyticsManager,
    private val analyticsMapper: QualifioAnalyticsMapper,
    private val gameMapper: QualifioGameMapper,
    private val config: QualifioConfig,
    private val hasSso: Boolean,
    private val isWebSso: Boolean,
) : Feature<QualifioState, QualifioFeatureOutput, QualifioInput>() {

    companion object {
        /**
         * Blank start: INITIAL scene, empty title and lists, filled by the first RequestGames.
         */
        fun buildInitialState() = QualifioState(scene = Scene.INITIAL, title = "", entities = emptyList(), games = emptyList())
    }

    override fun initialInputs(state: QualifioState): List<QualifioInput> = emptyList()

    override fun reduce(state: QualifioState, input: QualifioInput): Next2<QualifioState, QualifioInput> {
        analyticsManager.trackEvent(analyticsMapper.mapFrom(input))
        return when (input) {
            is QualifioInput.RequestGames -> {
                val entities = when (input.type) {
                    QualifioGameType.HOME -> config.qualifioHubMain
                    QualifioGameType.MENU -> config.qualifioHubMenu
                }
                // The scene is EMPTY for an empty list and DATA otherwise; each row's position is
                // its index, so three entities give positions 0, 1 and 2.
                next(
                    state.copy(
                        scene = if (entities.isEmpty()) Scene.EMPTY else Scene.DATA,
                        title = config.title,
                        entities = entities,
                        games = entities.mapIndexed { position, entity -> gameMapper.map(position, entity) },
                    )
                )
            }
            is QualifioInput.OpenGame -> next(state)
        }
    }

    /**
     * RequestGames gives no output, nor does an id that is not among the stored entities.
     */
    override fun produceEvent(state: QualifioState, input: QualifioInput): QualifioFeatureOutput? = when (input) {
        is QualifioInput.RequestGames -> null
        is QualifioInput.OpenGame -> state.entities.find { it.id == input.id }?.let { game ->
            when {
                // A game without needAuth, or any game for a signed-in user, opens its qualifioUrl
                // titled with the game name; a game with no URL gives no output.
                !game.needAuth || repository.isLoggedIn() -> game.qualifioUrl?.let { QualifioFeatureOutput.OpenUrl(it, game.name) }
                // A signed-out user on a game needing sign-in gets nothing when no SSO is set up;
                // otherwise isWebSso picks web over native sign-in.
                !hasSso -> null
                isWebSso -> QualifioFeatureOutput.OpenSigninWeb
                else -> QualifioFeatureOutput.OpenSigninNative
            }
        }
    }
}

/**
 * Entities are kept beside the mapped rows because OpenGame needs needAuth, name and qualifioUrl,
 * which the rows do not carry.
 */
data class QualifioState(
    val scene: Scene,
    val title: String,
    val entities: List<QualifioEntity>,
    val games: List<QualifioGameUi>,
)

sealed class QualifioInput {
    data class RequestGames(val type: QualifioGameType) : QualifioInput()
    data class OpenGame(val id: String) : QualifioInput()
}

sealed class QualifioFeatureOutput {
    object OpenSigninNative : QualifioFeatureOutput()
    object OpenSigninWeb : QualifioFeatureOutput()
    data class OpenUrl(val url: String, val title: String) : QualifioFeatureOutput()
}
