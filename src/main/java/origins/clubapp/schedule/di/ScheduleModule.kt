/*
 * Defines an empty Koin module, so loading it registers no definitions.
 */
package origins.clubapp.schedule.di

import org.koin.dsl.module

val scheduleModule = module {

}
