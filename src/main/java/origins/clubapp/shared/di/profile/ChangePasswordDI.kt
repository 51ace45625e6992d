/*
 * Builds a new change-password store on each call. The feature is given the preference and account
 * repositories, string resources, analytics and an analytics mapper, and is started from its
 * initial state. A UI mapper with string and text-style providers then converts each state into
 * ChangePasswordUiState.
 */
package origins.clubapp.shared.di.profile

import com.dornemex.kmm.gaba.base.store.Store
import origins.clubapp.shared.StringResourceProvider
import origins.clubapp.shared.TextStyleResourceProvider
import origins.clubapp.shared.analytics.AnalyticsManager
import origins.clubapp.shared.domain.repositories.preference.PreferenceRepository
import origins.clubapp.shared.domain.repositories.profile.AccountRepository
import origins.clubapp.shared.viewflow.profile.changepassword.ChangePasswordFeature
import origins.clubapp.shared.viewflow.profile.changepassword.ChangePasswordFeatureOutput
import origins.clubapp.shared.viewflow.profile.changepassword.ChangePasswordUiState
import origins.clubapp.shared.viewflow.profile.changepassword.mappers.ChangePasswordAnalyticsMapper
import origins.clubapp.shared.viewflow.profile.changepassword.mappers.ChangePasswordUiStateMapper

class ChangePasswordDI(
    private val preferenceRepository: PreferenceRepository,
    private val accountRepository: AccountRepository,
    private val stringResourceProvider: StringResourceProvider,
    private val textStyleResourceProvider: TextStyleResourceProvider,
    private val analyticsManager: AnalyticsManager
) {

    fun provideChangePasswordStore(): Store<ChangePasswordUiState, ChangePasswordFeatureOutput> {
        // One mapper per store, captured by the toStore lambda and reused for every state that
        // store maps.
        val stateUiMapper = ChangePasswordUiStateMapper(
            stringResProvider = stringResourceProvider,
            textStyleResourceProvider = textStyleResourceProvider,
        )
        // The string provider goes to both the feature and the mapper, while text styles go only
        // to the mapper and analytics only to the feature. The lambda below hands the mapper both
        // the input consumer and the current state.
        return ChangePasswordFeature(
            preferenceRepository = preferenceRepository,
            accountRepository = accountRepository,
            stringResProvider = stringResourceProvider,
            analyticsManager = analyticsManager,
            mapper = ChangePasswordAnalyticsMapper()
        ).start(
            initialState = ChangePasswordFeature.initialState
        ).toStore { inputConsumer, state ->
            stateUiMapper.mapFrom(
                inputConsumer = inputConsumer,
                state = state
            )
        }
    }
}
