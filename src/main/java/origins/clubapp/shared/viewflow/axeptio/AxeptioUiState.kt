package origins.clubapp.shared.viewflow.axeptio

import com.dornemex.kmm.gaba.base.store.InputConsumer
import origins.clubapp.shared.viewflow.axeptio.models.AxeptioAnalyticsType
import origins.clubapp.shared.viewflow.axeptio.models.AxeptioResult

data class AxeptioUiState(
    val clientId: String,
    val version: String,
    val analytics: List<AxeptioAnalyticsType>,
    private val consumer: InputConsumer<AxeptioInput>,
) {
    /**
     * Asks for the consent dialog if the showing period says so (event ShowDialog).
     */
    fun checkShowingPeriod() {
        consumer.proceed(AxeptioInput.CheckShowingPeriod)
    }

    /**
     * The user's choices once the dialog is closed: analytics follow them.
     */
    fun handleAnalyticsEnabling(result: List<AxeptioResult>) {
        consumer.proceed(AxeptioInput.HandleAnalyticsEnabling(result))
    }
}
