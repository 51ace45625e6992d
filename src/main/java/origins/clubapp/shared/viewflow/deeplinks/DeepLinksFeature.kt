package origins.clubapp.shared.viewflow.deeplinks

import com.dornemex.kmm.gaba.base.feature.Feature
import com.dornemex.kmm.gaba.base.next.Next2
import com.dornemex.kmm.gaba.base.next.next
import origins.clubapp.shared.viewflow.deeplinks.mappers.DeepLinkMapper

/**
 * Keeps the last link the app was opened with, parsed; a link naming no screen keeps the one
 * already waiting.
 */
class DeepLinksFeature(
    private val mapper: DeepLinkMapper,
) : Feature<DeepLinksState, Unit, DeepLinksInput>() {

    override fun initialInputs(state: DeepLinksState): List<DeepLinksInput> = emptyList()

    override fun produceEvent(state: DeepLinksState, input: DeepLinksInput): Unit? = null

    override fun reduce(state: DeepLinksState, input: DeepLinksInput): Next2<DeepLinksState, DeepLinksInput> =
        when (input) {
            is DeepLinksInput.Parse -> next(mapper.mapFrom(input.url)?.let { state.copy(deepLink = it) } ?: state)
            is DeepLinksInput.Clear -> next(state.copy(deepLink = null))
        }

    companion object {
        val initialState = DeepLinksState(deepLink = null)
    }
}
