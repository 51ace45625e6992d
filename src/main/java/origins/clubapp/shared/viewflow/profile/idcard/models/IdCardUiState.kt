/*
 * Gives the card view one action, which forwards OpenMoreLink to the feature through the private
 * consumer.
 */
package origins.clubapp.shared.viewflow.profile.idcard.models

import com.dornemex.kmm.gaba.base.store.InputConsumer
import origins.clubapp.shared.viewflow.profile.idcard.IdCardInput

data class IdCardUiState(
    private val inputConsumer: InputConsumer<IdCardInput>,
) {
    fun openMoreLink() = inputConsumer.proceed(IdCardInput.OpenMoreLink)
}
