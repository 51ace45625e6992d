package origins.clubapp.shared.data.utils

import origins.clubapp.shared.data.config.ConfigStorage
import origins.clubapp.shared.domain.utils.ExactTime

/**
 * The device clock corrected by the offset measured when the config was last loaded.
 */
class ExactTimeImpl(private val configStorage: ConfigStorage) : ExactTime {
    override fun currentTimeMillis(): Long = System.currentTimeMillis() + configStorage.serverTimeOffset
}
