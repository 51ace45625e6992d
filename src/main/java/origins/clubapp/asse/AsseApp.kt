/*
 * Defines the app class, which adds its own Koin modules to those of ClubAppApp through
 * customizedModules: config, repositories, interactors, soccer season navigation, match centre UI
 * and web season UI.
 */
package origins.clubapp.asse

import org.koin.core.module.Module
import origins.clubapp.asse.di.appConfigModule
import origins.clubapp.asse.di.interactorsModule
import origins.clubapp.asse.di.repositoriesModule
import origins.clubapp.main.ClubAppApp
import origins.clubapp.main.di.soccerSeasonNavigationModule
import origins.clubapp.matchcenter.soccer.di.matchCenterUiModule
import origins.clubapp.web_season.di.webSeasonUiModule

/**
 * The asse app: the shared modules plus the ones only this app loads.
 */
class AsseApp : ClubAppApp() {
    override val customizedModules: Array<Module> = arrayOf(
        appConfigModule,
        repositoriesModule,
        interactorsModule,
        soccerSeasonNavigationModule,
        matchCenterUiModule,
        webSeasonUiModule,
    )
}
