/*
 * Builds a new TC store on each call, with an initial state derived from the injected config
 * entity.
 */
package origins.clubapp.shared.di.profile

import com.dornemex.kmm.gaba.base.store.Store
import origins.clubapp.shared.domain.models.config.ConfigEntity
import origins.clubapp.shared.viewflow.profile.tc.TCFeature
import origins.clubapp.shared.viewflow.profile.tc.TCUiState
import origins.clubapp.shared.viewflow.profile.tc.mappers.TCStateUiMapper

class ProfileTCDI(
    private val configEntity: ConfigEntity
) {

    fun provideTCStore(): Store<TCUiState, Unit> {
        val tCStateUiMapper = TCStateUiMapper()
        // The feature takes no arguments, so configuration reaches it only through
        // buildInitialState. The mapper receives only the state, because the input consumer is
        // discarded.
        return TCFeature(

        ).start(
            initialState = TCFeature.buildInitialState(configEntity),
        ).toStore { _, state ->
            tCStateUiMapper.mapFrom(
                state = state
            )
        }
    }
}
