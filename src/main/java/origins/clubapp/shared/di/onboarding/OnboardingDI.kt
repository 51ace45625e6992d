/*
 * Builds the onboarding screen's store. It starts OnboardingFeature from its fixed initial state
 * and turns each feature state into an OnboardingUiState using the three resource providers. The
 * output event type is Unit, so the store carries no meaningful events.
 */
package origins.clubapp.shared.di.onboarding

import com.dornemex.kmm.gaba.base.store.Store
import kotlin.Unit
import origins.clubapp.shared.ImageResourceProvider
import origins.clubapp.shared.StringResourceProvider
import origins.clubapp.shared.TextStyleResourceProvider
import origins.clubapp.shared.viewflow.onboarding.OnboardingFeature
import origins.clubapp.shared.viewflow.onboarding.OnboardingUiState
import origins.clubapp.shared.viewflow.onboarding.mappers.OnboardingUiStateMapper

class OnboardingDI(
    private val stringResourceProvider: StringResourceProvider,
    private val textStyleResourceProvider: TextStyleResourceProvider,
    private val imageResourceProvider: ImageResourceProvider,
) {
    /**
     * Each call creates a new feature and store. The mapping lambda ignores its first argument and
     * builds a new mapper for every state it maps.
     */
    fun provideOnboardingStore(): Store<OnboardingUiState, Unit> = OnboardingFeature().start(
        OnboardingFeature.initialState
    ).toStore { _, onboardingState ->
        OnboardingUiStateMapper(
            stringResourceProvider = stringResourceProvider,
            textStyleResourceProvider = textStyleResourceProvider,
            imageResourceProvider = imageResourceProvider,
        ).mapFrom(onboardingState)
    }
}
