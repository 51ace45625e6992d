package origins.clubapp.shared.data.config

import origins.clubapp.shared.data.kentico.config.ConfigModel
import origins.clubapp.shared.data.kentico.config.safeDecodeFromJsonElement
import origins.clubapp.shared.data.kentico.models.KenticoValueModel

/**
 * An update is forced when the config asks for a newer version than [appVersionCode]; a missing
 * or malformed minimum forces nothing.
 */
class ForceUpdateMapper(private val appVersionCode: Long) {
    fun mapFrom(model: ConfigModel): Boolean {
        val minVersion = model.json.safeDecodeFromJsonElement<KenticoValueModel<Long>>(
            model.item?.elements?.get(MIN_VERSION_ELEMENT)
        )?.value ?: return false
        return appVersionCode < minVersion
    }

    companion object {
        const val MIN_VERSION_ELEMENT = "android_min_version"
    }
}
