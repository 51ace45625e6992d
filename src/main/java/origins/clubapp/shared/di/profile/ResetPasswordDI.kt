/*
 * Builds the store for the reset-password screen. A ResetPasswordFeature is given the account
 * repository, string provider and analytics, then started from its fixed initial state. The result
 * is wrapped so that each feature state, together with the input consumer, is turned into a
 * ResetPasswordUiState by a mapper. The class only keeps the constructor's dependencies and hands
 * them on when the store is built.
 */
package origins.clubapp.shared.di.profile

import com.dornemex.kmm.gaba.base.store.InputConsumer
import com.dornemex.kmm.gaba.base.store.Store
import origins.clubapp.shared.StringResourceProvider
import origins.clubapp.shared.TextStyleResourceProvider
import origins.clubapp.shared.analytics.AnalyticsManager
import origins.clubapp.shared.domain.repositories.profile.AccountRepository
import origins.clubapp.shared.viewflow.profile.reset.ResetPasswordFeature
import origins.clubapp.shared.viewflow.profile.reset.ResetPasswordFeatureOutput
import origins.clubapp.shared.viewflow.profile.reset.ResetPasswordFeatureState
import origins.clubapp.shared.viewflow.profile.reset.ResetPasswordFeatureInput
import origins.clubapp.shared.viewflow.profile.reset.ResetPasswordUiState
import origins.clubapp.shared.viewflow.profile.reset.mappers.ResetPasswordAnalyticsMapper
import origins.clubapp.shared.viewflow.profile.reset.mappers.ResetPasswordUiStateMapper

class ResetPasswordDI(
    private val accountRepository: AccountRepository,
    private val stringResourceProvider: StringResourceProvider,
    private val textStyleResourceProvider: TextStyleResourceProvider,
    private val analyticsManager: AnalyticsManager,
) {
    /**
     * Each call creates a new mapper, feature and store. A caller that needs one store for a
     * screen's lifetime should keep the returned value instead of calling this again.
     */
    fun provideResetPasswordStore(): Store<ResetPasswordUiState, ResetPasswordFeatureOutput> {
        // This mapper is made once per store and captured by the toStore lambda, so it serves
        // every state that store emits. It needs both the string and text-style providers, while
        // the feature itself gets only strings.
        val uiMapper = ResetPasswordUiStateMapper(
            stringResourceProvider = stringResourceProvider,
            textStyleResourceProvider = textStyleResourceProvider,
        )

        // The feature's analytics mapper is built fresh here with no arguments and paired with the
        // shared AnalyticsManager.
        return ResetPasswordFeature(
            accountRepository = accountRepository,
            stringResourceProvider = stringResourceProvider,
            analyticsManager = analyticsManager,
            analyticsMapper = ResetPasswordAnalyticsMapper(),
        ).start(
            initialState = ResetPasswordFeature.initialState,
        ).toStore { consumer: InputConsumer<ResetPasswordFeatureInput>, state: ResetPasswordFeatureState ->
            uiMapper.mapFrom(consumer, state)
        }
    }
}
