/*
 * Builds the deep-link store. A DeepLinksFeature with a fresh DeepLinkMapper is started from its
 * initialState. The toStore lambda then packs the output's deepLink and the input consumer into a
 * DeepLinkUiState. Each call builds a new feature and mapper.
 */
package origins.clubapp.shared.di.deeplinks

import com.dornemex.kmm.gaba.base.feature.Feature
import com.dornemex.kmm.gaba.base.store.Store
import origins.clubapp.shared.viewflow.deeplinks.DeepLinkUiState
import origins.clubapp.shared.viewflow.deeplinks.DeepLinksFeature
import origins.clubapp.shared.viewflow.deeplinks.mappers.DeepLinkMapper

class DeepLinksDI {

    fun provideDeepLinksStore(): Store<DeepLinkUiState, Unit> {
        val mapper = DeepLinkMapper()

        return DeepLinksFeature(mapper)
            .start(DeepLinksFeature.initialState)
            .toStore { input, output ->
                DeepLinkUiState(
                    link = output.deepLink,
                    input = input,
                )
            }
    }

}
