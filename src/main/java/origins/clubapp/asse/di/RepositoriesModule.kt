/*
 * Koin module that binds the shared repository interfaces as singletons. Four are taken from
 * sub-containers of the OriginsSharedDI instance in the graph, and ConfigProvider is built over
 * the bound ConfigRepository.
 */
package origins.clubapp.asse.di

import org.koin.dsl.module
import origins.clubapp.shared.data.config.ConfigProvider
import origins.clubapp.shared.di.OriginsSharedDI
import origins.clubapp.shared.domain.repositories.config.ConfigRepository
import origins.clubapp.shared.domain.repositories.media.KenticoContentRepository
import origins.clubapp.shared.domain.repositories.preference.PreferenceRepository
import origins.clubapp.shared.domain.repositories.soccer.SoccerRepository

val repositoriesModule = module {
    single<ConfigRepository> {
        get<OriginsSharedDI>().configDI.configRepository
    }
    single<SoccerRepository> {
        get<OriginsSharedDI>().soccerDI.soccerRepository
    }
    single<KenticoContentRepository> {
        get<OriginsSharedDI>().kentikoDI.kentikoRepository
    }
    // This relies on the ConfigRepository binding above, which Koin resolves lazily on first get.
    single<ConfigProvider> {
        ConfigProvider(configRepository = get<ConfigRepository>())
    }
    single<PreferenceRepository> {
        get<OriginsSharedDI>().preferenceDI.preferenceRepository
    }
}
