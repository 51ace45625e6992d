/*
 * Serves the app config from memory, from the stored copy for the current language, or from the
 * network. loadConfig's Loader reads storage for CACHE and fetches for API, and both paths refresh
 * the in-memory copy that getConfig returns. getConfig otherwise falls back to storage, then to a
 * default ConfigEntity. fetchConfig also stores the raw model and the server clock offset.
 */
package origins.clubapp.shared.data.config

import com.galvimex.cache.core.Loader
import com.galvimex.cache.core.LoaderArguments
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.HttpHeaders
import io.ktor.http.fromHttpToGmtDate
import io.ktor.http.isSuccess
import origins.clubapp.shared.data.kentico.config.ConfigModel
import origins.clubapp.shared.domain.models.config.ConfigEntity
import origins.clubapp.shared.domain.repositories.config.ConfigRepository

class ConfigRepositoryImpl(
    private val url: String,
    private val configStorage: ConfigStorage,
    private val configMapper: ConfigMapper,
    private val httpClient: HttpClient,
) : ConfigRepository {

    private var current: ConfigEntity? = null

    /**
     * The default ConfigEntity is not kept in current, so each later call tries storage again.
     */
    override fun getConfig(): ConfigEntity =
        current ?: configStorage.config?.let { configMapper.from(it) }?.also { current = it } ?: ConfigEntity()

    override fun resetConfig() {
        current = null
    }

    override fun loadConfig(): Loader<suspend () -> ConfigEntity> = Loader { arguments ->
        {
            val model = when (arguments) {
                // With nothing stored, the CACHE step fails instead of yielding a default entity.
                LoaderArguments.CACHE -> configStorage.config ?: throw IllegalStateException("No stored config")
                LoaderArguments.API -> fetchConfig()
            }
            configMapper.from(model).also { current = it }
        }
    }

    private suspend fun fetchConfig(): ConfigModel {
        val response = httpClient.get(url)
        if (!response.status.isSuccess()) {
            throw IllegalStateException("Config request failed: ${response.status}")
        }
        response.headers[HttpHeaders.Date]?.let { date ->
            runCatching { date.fromHttpToGmtDate().timestamp }.getOrNull()?.let {
                // The offset is server time minus device time: a Date header 5 s ahead of the
                // device clock stores +5000. A missing or unparsable header leaves the previous
                // offset.
                configStorage.serverTimeOffset = it - System.currentTimeMillis()
            }
        }
        return response.body<ConfigModel>().also { configStorage.config = it }
    }
}
