/*
 * Declares an empty Koin module that registers no definitions.
 */
package origins.clubapp.asse.di

import org.koin.dsl.module

val interactorsModule = module {

}
