/*
 * Supplies a SoccerRepository backed by one of two sport APIs, chosen by the build-time
 * SPORT_API_TYPE value. Each backend is built lazily with its own cached HTTP client from
 * CommonDI. The client targets baseUrl and sends authHeader as x-account-key on every request.
 * Each backend also gets its own mapper set, which shares one CommonSportMapper. The backends
 * differ in how the language reaches requests: a plugin on one, a default header on the other.
 */
package origins.clubapp.shared.di.soccer

import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.header

import origins.clubapp.shared.BuildKonfig
import origins.clubapp.shared.data.soccer.OrchestratorLogosMapper
import origins.clubapp.shared.data.soccer.PerformClubLogosMapper
import origins.clubapp.shared.data.soccer.SoccerOrchestratorRepositoryImpl
import origins.clubapp.shared.data.soccer.SoccerRepositoryImpl
import origins.clubapp.shared.data.soccer.commentary.CommentaryMapper
import origins.clubapp.shared.data.soccer.common.CommonSportMapper
import origins.clubapp.shared.data.soccer.lineup.LineUpMapper
import origins.clubapp.shared.data.soccer.players.PlayersMapper
import origins.clubapp.shared.data.soccer.schedule.MatchMapper
import origins.clubapp.shared.data.soccer.standings.StandingMapper
import origins.clubapp.shared.data.soccer.stats.StatsMapper
import origins.clubapp.shared.di.common.CommonDI
import origins.clubapp.shared.di.lang.KenticoLangHeaderPlugin
import origins.clubapp.shared.domain.repositories.soccer.SoccerRepository
import origins.clubapp.shared.domain.utils.LocaleManager

class SoccerDI(
    private val commonDI: CommonDI,
    private val baseUrl: String,
    private val authHeader: String,
    private val localeManager: LocaleManager,
) {
    /**
     * Built on first access only, and then kept. A backend that the build flag never selects
     * creates no client or mappers.
     */
    private val onrewindSoccerRepository: SoccerRepository by lazy {
        // One instance is shared by the stats, match, commentary and line-up mappers of this
        // backend.
        val commonSportMapper = CommonSportMapper(localeManager)

        val httpClient = commonDI.createCachedHttpClient(baseUrl) {
            // With expectSuccess off, Ktor returns non-2xx responses to the repository instead of
            // throwing.
            expectSuccess = false
            defaultRequest {
                header("x-account-key", authHeader)
            }
            // Here the language comes from the plugin for each request.
            install(KenticoLangHeaderPlugin.Plugin) {
                // The plugin receives the same LocaleManager that the mappers and the repository
                // use.
                pluginLocaleManager = localeManager
            }
        }

        SoccerRepositoryImpl(
            httpClient = httpClient,
            statsMapper = StatsMapper(commonSportMapper),
            standingMapper = StandingMapper(),
            playersMapper = PlayersMapper(),
            matchMapper = MatchMapper(commonSportMapper),
            commentaryMapper = CommentaryMapper(commonSportMapper),
            lineUpMapper = LineUpMapper(commonSportMapper),
            clubLogosMapper = PerformClubLogosMapper(),
            localeManager = localeManager,
            authHeader = authHeader,
        )
    }
    private val orchestratorSoccerRepository: SoccerRepository by lazy {
        // The language is read again for each request, so a language change applies at once
        val commonSportMapper = CommonSportMapper(localeManager)

        // Same base URL and auth header as the other backend, but without the language plugin.
        val httpClient = commonDI.createCachedHttpClient(baseUrl) {
            expectSuccess = false
            defaultRequest {
                header("x-account-key", authHeader)
                header("Accept-language", localeManager.getCurrentLang())
            }
        }

        // This repository receives neither localeManager nor authHeader directly. Both reach it
        // only through the client's defaults.
        SoccerOrchestratorRepositoryImpl(
            httpClientWrapper = httpClient,
            matchMapper = MatchMapper(commonSportMapper),
            standingsMapper = StandingMapper(),
            statsMapper = StatsMapper(commonSportMapper),
            lineUpMapper = LineUpMapper(commonSportMapper),
            clubLogosMapper = OrchestratorLogosMapper(),
            playersMapper = PlayersMapper(),
            commentaryMapper = CommentaryMapper(commonSportMapper),
        )
    }

    /**
     * The getter runs on every read, but each lazy backend is created once, so repeated reads
     * return the same instance. For example, "orchestrator" always yields
     * orchestratorSoccerRepository. An unknown value is not detected when SoccerDI is constructed.
     * It throws IllegalStateException on each read of this property.
     */
    val soccerRepository: SoccerRepository
        get() = when (BuildKonfig.SPORT_API_TYPE) {
            "onrewind" -> onrewindSoccerRepository
            "orchestrator" -> orchestratorSoccerRepository
            else -> throw IllegalStateException("Unknown api type for: ${BuildKonfig.SPORT_API_TYPE}")
        }
}
