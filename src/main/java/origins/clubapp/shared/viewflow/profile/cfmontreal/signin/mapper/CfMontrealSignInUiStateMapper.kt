package origins.clubapp.shared.viewflow.profile.cfmontreal.signin.mapper

import com.dornemex.kmm.gaba.base.store.InputConsumer
import com.dornemex.kmm.gaba.base.store.StateUiMapper
import com.dornemex.resources.entity.ui.Label
import origins.clubapp.shared.StringResourceProvider
import origins.clubapp.shared.TextStyleResourceProvider
import origins.clubapp.shared.viewflow.profile.cfmontreal.signin.CfMontrealSignInFeatureInput
import origins.clubapp.shared.viewflow.profile.cfmontreal.signin.CfMontrealSignInFeatureState
import origins.clubapp.shared.viewflow.profile.cfmontreal.signin.CfMontrealSignInUiState

class CfMontrealSignInUiStateMapper(
    private val stringProvider: StringResourceProvider,
    private val textStyleProvider: TextStyleResourceProvider,
    private val consumer: InputConsumer<CfMontrealSignInFeatureInput>
) : StateUiMapper<CfMontrealSignInFeatureState, CfMontrealSignInUiState> {
    /**
     * The scene becomes the fetching status, and the login URL is passed through unchanged as the
     * Google sign-in URL.
     */
    override fun mapFrom(state: CfMontrealSignInFeatureState): CfMontrealSignInUiState {
        // The same consumer goes into every UI state, so the view can send inputs back to the
        // feature.
        return CfMontrealSignInUiState(
            fetchingStatus = state.scene,
            toolbarTitle = Label(
                text = stringProvider.getProfileSigninpromptSigninBtn(),
                style = textStyleProvider.commonToolbarTitle
            ),
            googleSignInUrl = state.loginUrl,
            consumer = consumer
        )
    }
}
