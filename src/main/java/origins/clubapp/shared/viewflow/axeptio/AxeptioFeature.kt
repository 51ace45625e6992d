package origins.clubapp.shared.viewflow.axeptio

import com.dornemex.kmm.gaba.base.feature.Feature
import com.dornemex.kmm.gaba.base.next.Next2
import com.dornemex.kmm.gaba.base.next.next
import origins.clubapp.shared.analytics.Analytics
import origins.clubapp.shared.analytics.AnalyticsManager
import origins.clubapp.shared.domain.repositories.preference.PreferenceRepository
import origins.clubapp.shared.domain.utils.ExactTime
import origins.clubapp.shared.viewflow.axeptio.mappers.AxeptioAnalyticsMapper
import origins.clubapp.shared.viewflow.axeptio.mappers.AxeptioMapper
import origins.clubapp.shared.viewflow.axeptio.models.AxeptioAnalyticsType

/**
 * The consent dialog is asked for on the first launch and again once [period] (ms, from the config)
 * has passed since it was last shown; without a period it is shown once. The choices switch the
 * app's analytics on or off.
 */
class AxeptioFeature(
    private val appAnalytics: List<Analytics>,
    private val time: ExactTime,
    private val period: Long?,
    private val preferenceRepository: PreferenceRepository,
    private val analyticsManager: AnalyticsManager,
    private val analyticsMapper: AxeptioAnalyticsMapper,
) : Feature<AxeptioState, AxeptioEvent, AxeptioInput>() {

    override fun initialInputs(state: AxeptioState): List<AxeptioInput> = emptyList()

    override fun produceEvent(state: AxeptioState, input: AxeptioInput): AxeptioEvent? = when (input) {
        // The shown time is stored with the event (the runtime asks for events after reduce).
        is AxeptioInput.CheckShowingPeriod -> if (isShowingDue()) {
            preferenceRepository.setSelnemexDialogShownTime(time.currentTimeMillis())
            AxeptioEvent.ShowDialog
        } else null
        else -> null
    }

    override fun reduce(state: AxeptioState, input: AxeptioInput): Next2<AxeptioState, AxeptioInput> {
        if (input is AxeptioInput.HandleAnalyticsEnabling) {
            val enabled = state.analytics.all { type -> input.result.any { it.name == type.value && it.isEnabled } }
            appAnalytics.forEach { it.setCollectionEnabled(enabled) }
            analyticsMapper.mapFrom(input)?.let { analyticsManager.trackEvent(it) }
        }
        return next(state)
    }

    private fun isShowingDue(): Boolean {
        val lastShown = preferenceRepository.getSelnemexDialogShownTime()
        return lastShown == 0L || (period != null && time.currentTimeMillis() - lastShown >= period)
    }

    companion object {
        fun initialState(lang: String, mapper: AxeptioMapper): AxeptioState =
            AxeptioState(
                clientId = mapper.clientId(lang),
                version = mapper.version(lang),
                analytics = AxeptioAnalyticsType.entries,
            )
    }
}
