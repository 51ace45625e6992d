package origins.clubapp.shared.viewflow.onboarding

import com.dornemex.kmm.gaba.base.feature.Feature
import com.dornemex.kmm.gaba.base.next.Next2
import com.dornemex.kmm.gaba.base.next.next

/**
 * Static pages: the screen pages through them itself, so the feature takes no input.
 */
class OnboardingFeature : Feature<OnboardingState, Unit, Unit>() {
    override fun initialInputs(state: OnboardingState): List<Unit> = emptyList()

    override fun produceEvent(state: OnboardingState, input: Unit): Unit? = null

    override fun reduce(state: OnboardingState, input: Unit): Next2<OnboardingState, Unit> = next(state)

    companion object {
        val initialState = OnboardingState(pages = OnboardingPage.entries)
    }
}
