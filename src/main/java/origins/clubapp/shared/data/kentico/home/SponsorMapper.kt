package origins.clubapp.shared.data.kentico.home

import origins.clubapp.shared.data.kentico.config.ConfigModel
import origins.clubapp.shared.data.kentico.config.safeDecodeFromJsonElement
import origins.clubapp.shared.data.kentico.models.KenticoValueModel
import origins.clubapp.shared.domain.models.home.SponsorInfo

class SponsorMapper {
    /**
     * Each codename is looked up in the modular content; codenames that are missing or fail to
     * decode are dropped, and a null reference gives an empty list.
     */
    fun mapSponsor(model: ConfigModel, sponsor: KenticoValueModel<List<String>>?): List<SponsorInfo> =
        sponsor?.value.orEmpty().mapNotNull { codename ->
            model.json.safeDecodeFromJsonElement<HomeSponsorElement>(model.modularContent?.get(codename)?.elements)
                ?.let { SponsorInfo(it.image?.value?.firstOrNull()?.url, it.url?.value) }
        }
}
