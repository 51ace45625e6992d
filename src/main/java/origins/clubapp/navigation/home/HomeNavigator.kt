package origins.clubapp.navigation.home

import origins.clubapp.navigation.gaming.GameNavigator
import origins.clubapp.navigation.news.NewsNavigator
import origins.clubapp.navigation.season.SeasonNavigator

/**
 * Everywhere the home screen leads: the news, season (and sign-in) and game screens, the season's
 * standings tab and an ad's page in the browser.
 */
interface HomeNavigator : NewsNavigator, SeasonNavigator, GameNavigator {
    fun openStandings()

    fun openAds(url: String)
}
