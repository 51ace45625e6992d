/*
 * Holds one preference repository built from the given storage and JSON instance.
 */
package origins.clubapp.shared.di.preference

import kotlinx.serialization.json.Json
import origins.clubapp.shared.data.preference.PreferenceRepositoryImpl
import origins.clubapp.shared.domain.repositories.preference.PreferenceRepository
import origins.clubapp.shared.domain.repositories.preference.PreferenceStorage

class PreferenceDI(
    private val preferenceStorage: PreferenceStorage,
    private val json: Json
) {

    /**
     * Created on first read and then cached, so every caller of one PreferenceDI shares the same
     * repository.
     */
    val preferenceRepository: PreferenceRepository by lazy {
        PreferenceRepositoryImpl(
            preferenceStorage = preferenceStorage,
            json = json
        )
    }
}
