package origins.clubapp.shared.di.qualifio

import com.dornemex.kmm.gaba.base.store.Store
import origins.clubapp.shared.TextStyleResourceProvider
import origins.clubapp.shared.analytics.AnalyticsManager
import origins.clubapp.shared.domain.models.config.ConfigEntity
import origins.clubapp.shared.domain.repositories.preference.PreferenceRepository
import origins.clubapp.shared.viewflow.qualifio.QualifioFeature
import origins.clubapp.shared.viewflow.qualifio.QualifioFeatureOutput
import origins.clubapp.shared.viewflow.qualifio.QualifioUiState
import origins.clubapp.shared.viewflow.qualifio.mappers.QualifioAnalyticsMapper
import origins.clubapp.shared.viewflow.qualifio.mappers.QualifioGameMapper

/**
 * hasSso and isWebSso are only passed through to the feature.
 */
class QualifioDI(
    private val config: ConfigEntity,
    private val preferenceRepository: PreferenceRepository,
    private val analyticsManager: AnalyticsManager,
    private val textStyleProvider: TextStyleResourceProvider,
    private val hasSso: Boolean,
    private val isWebSso: Boolean
) {

    /**
     * Each call builds and starts a new feature from buildInitialState(), so two stores never
     * share game state. The feature's title is exposed as title, and the consumer given by
     * toStore becomes the input the UI sends events through.
     */
    fun provideQualifioStore(): Store<QualifioUiState, QualifioFeatureOutput> =
        QualifioFeature(
            repository = preferenceRepository,
            analyticsManager = analyticsManager,
            analyticsMapper = QualifioAnalyticsMapper(),
            gameMapper = QualifioGameMapper(textStyleProvider),
            config = config.qualifioConfig,
            hasSso = hasSso,
            isWebSso = isWebSso
        ).start(
            QualifioFeature.buildInitialState()
        ).toStore { consumer, uiState ->
            QualifioUiState(
                scene = uiState.scene,
                title = uiState.title,
                games = uiState.games,
                input = consumer
            )
        }
}
