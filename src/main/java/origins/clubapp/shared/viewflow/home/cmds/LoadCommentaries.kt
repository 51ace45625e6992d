/*
 * Command that fetches the commentary for one match. Each emission is dispatched as
 * CommentaryResult tagged with the match id, and a failure is reported as LoadingFailed under the
 * fixed commentaries key.
 */
package origins.clubapp.shared.viewflow.home.cmds

import com.dornemex.kmm.gaba.base.cmd.GabaCmd
import com.dornemex.kmm.gaba.base.cmd.ResultDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import origins.clubapp.shared.cache.toFlow
import origins.clubapp.shared.domain.repositories.soccer.SoccerRepository
import origins.clubapp.shared.viewflow.home.HomeFeature
import origins.clubapp.shared.viewflow.home.HomeInput

/**
 * Loads the live commentary of the home match.
 */
internal class LoadCommentaries(
    private val useCached: Boolean,
    private val matchId: String,
    private val soccerRepository: SoccerRepository,
) : GabaCmd<HomeInput>() {

    /**
     * Unlike the article and album commands, this one sets no key of its own. The failure key also
     * omits the match id, so a failure cannot be traced to a match through its key.
     */
    override fun execute(scope: CoroutineScope, dispatcher: ResultDispatcher<HomeInput>): Job = scope.launch {
        soccerRepository.getCommentary(matchId)
            .toFlow(useCached)
            .onEach { dispatcher(HomeInput.Internal.CommentaryResult(matchId, it.data)) }
            .catch { dispatcher(HomeInput.Internal.LoadingFailed(HomeFeature.LoadingKey.CommentariesKey, it)) }
            .collect()
    }
}
