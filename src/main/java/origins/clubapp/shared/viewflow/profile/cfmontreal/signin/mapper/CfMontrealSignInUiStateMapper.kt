/*
 * Turns the sign-in feature state into the UI state by copying the scene and login URL across,
 * building a toolbar-styled title from string resources, and attaching the input consumer so the
 * UI can send inputs back to the feature.
 */
package origins.clubapp.shared.viewflow.profile.cfmontreal.signin.mapper

import com.dornemex.kmm.gaba.base.store.InputConsumer
import com.dornemex.kmm.gaba.base.store.StateUiMapper
import com.dornemex.resources.entity.ui.Label
import origins.clubapp.shared.StringResourceProvider
import origins.clubapp.shared.TextStyleResourceProvider
import origins.clubapp.shared.viewflow.profile.cfmontreal.signin.CfMontrealSignInFeatureInput
import origins.clubapp.shared.viewflow.profile.cfmontreal.signin.CfMontrealSignInFeatureState
import origins.clubapp.shared.viewflow.profile.cfmontreal.signin.CfMontrealSignInUiState

/**
 * The consumer is injected once and passed unchanged into every UI state this mapper produces.
 */
class CfMontrealSignInUiStateMapper(
    private val stringProvider: StringResourceProvider,
    private val textStyleProvider: TextStyleResourceProvider,
    private val consumer: InputConsumer<CfMontrealSignInFeatureInput>
) : StateUiMapper<CfMontrealSignInFeatureState, CfMontrealSignInUiState> {
    /**
     * The login URL is passed through unchanged as the URL to load.
     */
    override fun mapFrom(state: CfMontrealSignInFeatureState): CfMontrealSignInUiState {
        // A new UI state is built on every call. The title does not depend on the state, so only
        // the scene and urlToLoad differ between calls.
        return CfMontrealSignInUiState(
            scene = state.scene,
            title = Label(
                text = stringProvider.getProfileSigninpromptSigninBtn(),
                style = textStyleProvider.commonToolbarTitle
            ),
            urlToLoad = state.loginUrl,
            consumer = consumer
        )
    }
}
