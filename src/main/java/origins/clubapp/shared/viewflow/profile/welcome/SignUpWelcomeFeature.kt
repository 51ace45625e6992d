/*
 * Stateless feature for the welcome choice after sign-up: reduce only keeps the Unit state, while
 * produceEvent records an analytics event for the input and maps it to a navigation output.
 */
package origins.clubapp.shared.viewflow.profile.welcome

import com.dornemex.kmm.gaba.base.feature.Feature
import com.dornemex.kmm.gaba.base.next.Next2
import com.dornemex.kmm.gaba.base.next.next
import origins.clubapp.shared.analytics.AnalyticsManager
import origins.clubapp.shared.analytics.trackEvent
import origins.clubapp.shared.viewflow.profile.welcome.mappers.SignUpWelcomeAnalyticsMapper

/**
 * The welcome after a first sign-in: edit the profile now or later.
 */
class SignUpWelcomeFeature(
    private val analyticsManager: AnalyticsManager,
    private val analyticsMapper: SignUpWelcomeAnalyticsMapper,
) : Feature<Unit, SignUpWelcomeFeatureOutput, SignUpWelcomeFeatureInput>() {

    override fun reduce(state: Unit, input: SignUpWelcomeFeatureInput): Next2<Unit, SignUpWelcomeFeatureInput> = next(state)

    override fun produceEvent(state: Unit, input: SignUpWelcomeFeatureInput): SignUpWelcomeFeatureOutput {
        // Analytics is tracked before the output is chosen; the when is exhaustive, so each choice
        // yields exactly one output, never null.
        analyticsManager.trackEvent(analyticsMapper.mapFrom(input))
        return when (input) {
            SignUpWelcomeFeatureInput.EditAccountLater -> SignUpWelcomeFeatureOutput.OpenHome
            SignUpWelcomeFeatureInput.EditAccountNow -> SignUpWelcomeFeatureOutput.OpenEditAccount
        }
    }

    /**
     * Nothing runs on start; the feature only reacts to the user's choice.
     */
    override fun initialInputs(state: Unit): List<SignUpWelcomeFeatureInput> = emptyList()
}
