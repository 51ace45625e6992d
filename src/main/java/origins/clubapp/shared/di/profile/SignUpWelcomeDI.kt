/*
 * Builds the welcome screen shown after sign-up, as a feature with Unit state whose UI state
 * carries nothing but the input consumer.
 */
package origins.clubapp.shared.di.profile

import com.dornemex.kmm.gaba.base.store.Store
import origins.clubapp.shared.analytics.AnalyticsManager
import origins.clubapp.shared.viewflow.profile.welcome.SignUpWelcomeFeature
import origins.clubapp.shared.viewflow.profile.welcome.SignUpWelcomeFeatureOutput
import origins.clubapp.shared.viewflow.profile.welcome.SignUpWelcomeUiState
import origins.clubapp.shared.viewflow.profile.welcome.mappers.SignUpWelcomeAnalyticsMapper

class SignUpWelcomeDI(
    private val analyticsManager: AnalyticsManager,
) {

    /**
     * Since the state is Unit, the lambda ignores it and wraps only the consumer. No UI mapper is
     * needed, only analytics wiring.
     */
    fun provideSignUpWelcomeStore(): Store<SignUpWelcomeUiState, SignUpWelcomeFeatureOutput> =
        SignUpWelcomeFeature(
            analyticsManager = analyticsManager,
            analyticsMapper = SignUpWelcomeAnalyticsMapper(),
        ).start(
            initialState = Unit
        ).toStore { consumer, _ ->
            SignUpWelcomeUiState(inputConsumer = consumer)
        }
}
