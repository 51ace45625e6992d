/*
 * UI-facing state; checkShowingPeriod forwards a CheckShowingPeriod input to the consumer, which
 * the feature reduces into the dialog event.
 */
package origins.clubapp.shared.viewflow.didomi

import com.galvimex.rooibos.Swift
import com.dornemex.kmm.gaba.base.store.InputConsumer

@Swift
data class DidomiUiState(
    val apiKey: String?,
    private val consumer: InputConsumer<DidomiInput>
) {
    fun checkShowingPeriod() {
        consumer.proceed(DidomiInput.CheckShowingPeriod)
    }
}
