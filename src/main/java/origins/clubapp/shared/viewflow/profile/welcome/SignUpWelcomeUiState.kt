/*
 * Screen handle whose two actions each push one welcome input to the given consumer.
 */
package origins.clubapp.shared.viewflow.profile.welcome

import com.dornemex.kmm.gaba.base.store.InputConsumer

data class SignUpWelcomeUiState(
    private val inputConsumer: InputConsumer<SignUpWelcomeFeatureInput>,
) {
    fun editAccountLater() = inputConsumer.proceed(SignUpWelcomeFeatureInput.EditAccountLater)

    fun editAccountNow() = inputConsumer.proceed(SignUpWelcomeFeatureInput.EditAccountNow)
}
