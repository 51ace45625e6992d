package origins.clubapp.shared.domain.repositories.config

import com.galvimex.cache.core.Loader
import origins.clubapp.shared.domain.models.config.ConfigEntity

interface ConfigLoader {
    /**
     * The stored config (cache) or the one fetched from the server (API), which is then stored.
     */
    fun loadConfig(): Loader<suspend () -> ConfigEntity>
}
