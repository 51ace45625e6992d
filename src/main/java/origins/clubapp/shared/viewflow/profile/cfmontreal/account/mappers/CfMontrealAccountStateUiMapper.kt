/*
 * Builds the account screen's UI state from the feature state. It copies the scene, the account
 * URL and the cookie across, and adds a toolbar title label from the string and text style
 * providers. It also passes through the input consumer, so the UI can send inputs back to the
 * feature.
 */
package origins.clubapp.shared.viewflow.profile.cfmontreal.account.mappers

import com.dornemex.kmm.gaba.base.store.InputConsumer
import com.dornemex.kmm.gaba.base.store.StateUiMapper
import com.dornemex.resources.entity.ui.Label
import origins.clubapp.shared.StringResourceProvider
import origins.clubapp.shared.TextStyleResourceProvider
import origins.clubapp.shared.viewflow.profile.cfmontreal.account.CfMontrealAccountFeatureInput
import origins.clubapp.shared.viewflow.profile.cfmontreal.account.CfMontrealAccountFeatureState
import origins.clubapp.shared.viewflow.profile.cfmontreal.account.CfMontrealAccountUiState

class CfMontrealAccountStateUiMapper(
    private val stringProvider: StringResourceProvider,
    private val textStyleProvider: TextStyleResourceProvider,
    private val consumer: InputConsumer<CfMontrealAccountFeatureInput>
) : StateUiMapper<CfMontrealAccountFeatureState, CfMontrealAccountUiState> {
    /**
     * Runs for each feature state, so the title is looked up from the providers on every call
     * rather than kept in the state.
     */
    override fun mapFrom(state: CfMontrealAccountFeatureState): CfMontrealAccountUiState {
        return CfMontrealAccountUiState(
            scene = state.scene,
            title = Label(
                text = stringProvider.getProfileAccountTitle(),
                style = textStyleProvider.commonToolbarTitle
            ),
            urlToLoad = state.accountUrl,
            cookie = state.cookie,
            consumer = consumer
        )
    }
}
