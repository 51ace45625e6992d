package origins.clubapp.shared.data.config

import origins.clubapp.shared.domain.repositories.config.ConfigRepository

/**
 * Gives the app's platform code the config repository of the shared graph.
 */
class ConfigProvider(val configRepository: ConfigRepository)
