/*
 * Builds two stores, sign-in and account, from the same locale manager, preference repository and
 * user repository. Each method creates a new feature through createStore and gives it the result
 * of a fresh initialState() call. It also passes a lambda that takes the input consumer and
 * returns a UI-state mapper bound to the string and text-style providers. Nothing is cached, so
 * every call yields an independent store.
 */
package origins.clubapp.shared.di.profile

import com.dornemex.kmm.gaba.base.store.Store
import com.dornemex.kmm.gaba.base.store.createStore
import origins.clubapp.shared.StringResourceProvider
import origins.clubapp.shared.TextStyleResourceProvider
import origins.clubapp.shared.domain.repositories.preference.PreferenceRepository
import origins.clubapp.shared.domain.repositories.profile.UserRepository
import origins.clubapp.shared.domain.utils.LocaleManager
import origins.clubapp.shared.viewflow.profile.cfmontreal.account.CfMontrealAccountFeature
import origins.clubapp.shared.viewflow.profile.cfmontreal.account.CfMontrealAccountUiState
import origins.clubapp.shared.viewflow.profile.cfmontreal.account.mappers.CfMontrealAccountStateUiMapper
import origins.clubapp.shared.viewflow.profile.cfmontreal.signin.CfMontrealSignInFeature
import origins.clubapp.shared.viewflow.profile.cfmontreal.signin.CfMontrealSignInFeatureOutput
import origins.clubapp.shared.viewflow.profile.cfmontreal.signin.CfMontrealSignInUiState
import origins.clubapp.shared.viewflow.profile.cfmontreal.signin.mapper.CfMontrealSignInUiStateMapper

class CfMontrealSignInDI(
    private val stringProvider: StringResourceProvider,
    private val textStyleProvider: TextStyleResourceProvider,
    private val preferenceRepository: PreferenceRepository,
    private val localeManager: LocaleManager,
    private val userRepository: UserRepository
) {

    /**
     * Unlike provideAccountStore, this store declares CfMontrealSignInFeatureOutput as its output
     * type rather than Unit.
     */
    fun provideSignInStore(): Store<CfMontrealSignInUiState, CfMontrealSignInFeatureOutput> {
        return createStore(
            feature = CfMontrealSignInFeature(
                localeManager = localeManager,
                preferenceRepository = preferenceRepository,
                userRepository = userRepository
            ),
            initialState = CfMontrealSignInFeature.initialState(),
            mapFromState = { inputConsumer ->
                CfMontrealSignInUiStateMapper(
                    stringProvider = stringProvider,
                    textStyleProvider = textStyleProvider,
                    consumer = inputConsumer
                )
            }
        )
    }

    /**
     * Takes the same three dependencies as the sign-in store but uses a different feature and
     * mapper, and its output type is Unit.
     */
    fun provideAccountStore(): Store<CfMontrealAccountUiState, Unit> {
        return createStore(
            feature = CfMontrealAccountFeature(
                localeManager = localeManager,
                preferenceRepository = preferenceRepository,
                userRepository = userRepository
            ),
            initialState = CfMontrealAccountFeature.initialState(),
            mapFromState = { inputConsumer ->
                CfMontrealAccountStateUiMapper(
                    stringProvider = stringProvider,
                    textStyleProvider = textStyleProvider,
                    consumer = inputConsumer
                )
            }
        )
    }
}
