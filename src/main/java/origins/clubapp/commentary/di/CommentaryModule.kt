package origins.clubapp.commentary.di

import org.koin.dsl.module

/**
 * The commentary tab's view model comes from the match centre's scope (matchCenterUiModule), whose
 * match graph builds its store; nothing is declared outside that scope.
 */
val commentaryUIModule = module {
}
