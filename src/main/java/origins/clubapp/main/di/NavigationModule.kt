/*
 * Registers navigation bindings with Koin, mapping each navigator interface to its implementation
 * in this app module. The soccer season module pairs a season navigator with the season navigation
 * graph resources. The general module covers splash, main, home, news, more menu, profile-related
 * and game navigation. Every navigator is a factory, so each injection builds a fresh instance.
 */
package origins.clubapp.main.di

import org.koin.dsl.module
import origins.clubapp.bottommenu.NavigationGraphData
import origins.clubapp.main.R
import origins.clubapp.main.navigation.GameNavigatorImpl
import origins.clubapp.main.navigation.HomeNavigatorImpl
import origins.clubapp.main.navigation.MainNavigatorImpl
import origins.clubapp.main.navigation.MoreMenuNavigatorImpl
import origins.clubapp.main.navigation.NewsNavigatorImpl
import origins.clubapp.main.navigation.SeasonNavigatorImpl
import origins.clubapp.main.navigation.SplashNavigatorImpl
import origins.clubapp.main.navigation.profile.AccountNavigationImpl
import origins.clubapp.main.navigation.profile.AuthNavigationImpl
import origins.clubapp.main.navigation.profile.ProfileNavigationImpl
import origins.clubapp.main.navigation.profile.SignInPromptNavigationImpl
import origins.clubapp.navigation.gaming.GameNavigator
import origins.clubapp.navigation.home.HomeNavigator
import origins.clubapp.navigation.main.MainNavigator
import origins.clubapp.navigation.more.MoreMenuNavigator
import origins.clubapp.navigation.news.NewsNavigator
import origins.clubapp.navigation.profile.AccountNavigator
import origins.clubapp.navigation.profile.AuthNavigator
import origins.clubapp.navigation.profile.ProfileNavigator
import origins.clubapp.navigation.profile.SignInPromptNavigator
import origins.clubapp.navigation.season.SeasonNavigator
import origins.clubapp.navigation.splash.SplashNavigator

val soccerSeasonNavigationModule = module {
    factory<SeasonNavigator> {
        // The bundler is constructed directly rather than injected, so each SeasonNavigator gets
        // its own MatchCenterBundlerSoccer instance.
        SeasonNavigatorImpl(get(), MatchCenterBundlerSoccer())
    }
    // Declared as single, unlike the navigators, so every consumer shares one NavigationGraphData
    // holding the season graph resource and its id.
    single { NavigationGraphData(R.navigation.season_graph, R.id.season_graph) }
}

val navigationModule = module {
    factory<SplashNavigator> {
        SplashNavigatorImpl()
    }
    factory<MainNavigator> {
        MainNavigatorImpl()
    }
    factory<HomeNavigator> {
        // The four get() calls are resolved by the constructor's parameter types; if a type has no
        // definition in the loaded modules, Koin fails when a HomeNavigator is requested, not at
        // startup.
        HomeNavigatorImpl(get(), get(), get(), get())
    }
    factory<NewsNavigator> {
        NewsNavigatorImpl()
    }
    factory<MoreMenuNavigator> {
        // The three dependencies are resolved by type in the same way as for HomeNavigatorImpl.
        MoreMenuNavigatorImpl(get(), get(), get())
    }
    factory<AuthNavigator> {
        AuthNavigationImpl()
    }
    factory<AccountNavigator> {
        AccountNavigationImpl()
    }
    factory<SignInPromptNavigator> {
        SignInPromptNavigationImpl()
    }
    factory<ProfileNavigator> {
        ProfileNavigationImpl()
    }
    factory<GameNavigator> {
        GameNavigatorImpl()
    }
}
