/*
 * Builds the app's domain configuration from one content-delivery response, whose main item holds
 * plain values and codename references into a shared modular-content map. Nearly every field is
 * read with the same pattern: the raw JSON element is fetched and the `!!` turns a missing element
 * into an exception inside a try block, so absent, malformed or wrongly typed content all collapse
 * to null. Callers then fall back to an empty string, an empty list, false or a default. Only
 * `from` and `mapGameEntity` are public, and each helper reads the model independently, so the
 * helpers can run in any order.
 */
package origins.clubapp.shared.data.config

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

import origins.clubapp.shared.data.kentico.config.ConfigModel
import origins.clubapp.shared.data.kentico.config.KenticoTeamModel
import origins.clubapp.shared.data.kentico.config.menu.MenuModel
import origins.clubapp.shared.data.kentico.home.HomeQualifioElement
import origins.clubapp.shared.data.kentico.home.HomeStructureMapper
import origins.clubapp.shared.data.kentico.menu.SponsorModel
import origins.clubapp.shared.data.kentico.models.KenticoCodenameModel
import origins.clubapp.shared.data.kentico.models.KenticoQualifioModel
import origins.clubapp.shared.data.kentico.models.KenticoValueModel
import origins.clubapp.shared.data.kentico.notifications.NotificationsModel
import origins.clubapp.shared.data.kentico.player.PlayerRoleMapper
import origins.clubapp.shared.data.kentico.profile.ProfileTCModel
import origins.clubapp.shared.data.kentico.sport.KenticoCompetition
import origins.clubapp.shared.domain.models.config.CompetitionEntity
import origins.clubapp.shared.domain.models.config.ConfigEntity
import origins.clubapp.shared.domain.models.config.QualifioConfig
import origins.clubapp.shared.domain.models.config.QualifioEntity
import origins.clubapp.shared.domain.models.config.QualifioPortal
import origins.clubapp.shared.domain.models.config.Settings
import origins.clubapp.shared.domain.models.home.HomeStructure
import origins.clubapp.shared.domain.models.home.HomeStructureEntity
import origins.clubapp.shared.domain.models.menu.DestinationId
import origins.clubapp.shared.domain.models.menu.DestinationType
import origins.clubapp.shared.domain.models.menu.MenuId
import origins.clubapp.shared.domain.models.menu.MenuItem
import origins.clubapp.shared.domain.models.profile.ProfileTC

/**
 * Holds no state of its own besides the four injected mappers, which handle force-update,
 * competition, home-sequence and player-role decoding.
 */
class ConfigMapper(
    private val forceUpdateMapper: ForceUpdateMapper,
    private val competitionMapper: CompetitionMapper,
    private val homeStructureMapper: HomeStructureMapper,
    private val playerRoleMapper: PlayerRoleMapper
) {

    /**
     * None of the helpers throws decoding errors, because each catches its own failures, so a
     * partial or broken config still yields a full ConfigEntity with fallback values.
     */
    fun from(model: ConfigModel): ConfigEntity {
        val forceUpdate = forceUpdateMapper.mapFrom(model)
        val menuItems = mapMenuItems("menu_items", model)
        // The "squad_men_competitions" element lists codenames, and each codename is resolved in
        // modular content.
        val competitions = mapCompetitions("squad_men_competitions", model)
        val playerRoles = playerRoleMapper.mapPlayerRoles("player_positions", model)

        // "season" is a codename looked up in modular content, not in the item's own elements,
        // unlike most keys here.
        val optaTeamId = mapTeamId("season", model)
        val ticketingUrl = mapTicketingUrl(model)

        // The decoded number is used as is, with no unit conversion; only the fallback is known to
        // be in milliseconds.
        val resultsDataRange = try {
            model.json.decodeFromJsonElement(
                KenticoValueModel.serializer(Long.serializer()),
                model.item?.elements?.get("results_data_range")!!
            )
        } catch (e: Exception) {
            null
        }?.value ?: DEFAULT_RESULTS_DATE_RANGE

        val newsUrl = try {
            model.json.decodeFromJsonElement(
                KenticoValueModel.serializer(String.serializer()),
                model.item?.elements?.get("app_url_on_market")!!
            )
        } catch (e: Exception) {
            null
        }?.value ?: ""
        val homeStructure = mapHome(model)
        val shopFilter = mapShopFilter(model)

        val profileTermsAndConditions: ProfileTC? = mapProfileTermsAndConditions(model)
        val settings: Settings? = mapSettings(model)
        val selnemexConfirmationPeriod = mapSelnemexPeriod(model)
        val qualifioConfig = mapQualifioGames(model)
        val qualifioPortal = mapQualifioPortal(model)

        // Enabled only when the first codename of "login" is the exact string "true"; a missing
        // element, an empty list or any other codename gives false.
        val isUseSsoEnabled = try {
            model.json.decodeFromJsonElement(
                KenticoValueModel.serializer(ListSerializer(KenticoCodenameModel.serializer())),
                model.item?.elements?.get("login")!!
            )
        } catch (e: Exception) {
            null
        }?.value?.firstOrNull()?.codename == "true"

        return ConfigEntity(
            forceUpdate = forceUpdate,
            bottomMenu = menuItems,
            teamId = optaTeamId,
            menCompetitions = competitions,
            playerRoles = playerRoles,
            ticketingLandingUrl = ticketingUrl,
            resultsDateRange = resultsDataRange,
            marketUrl = newsUrl,
            homeSequence = homeStructure,
            shopFilter = shopFilter,
            profileTermsAndConditions = profileTermsAndConditions,
            settings = settings,
            selnemexDialogPeriod = selnemexConfirmationPeriod,
            qualifioConfig = qualifioConfig,
            qualifioPortal = qualifioPortal,
            isLoginButtonShow = isUseSsoEnabled,
        )
    }

    /**
     * Resolves in two steps: the "notifications" element names a modular-content codename, and
     * only the first one is used. A missing reference returns null, but a reference whose content
     * fails to decode still returns Settings with an empty list.
     */
    private fun mapSettings(model: ConfigModel): Settings? {
        val settingsRef = try {
            model.json.decodeFromJsonElement(
                KenticoValueModel.serializer(ListSerializer(String.serializer())),
                model.item?.elements?.get("notifications")!!
            )
        } catch (e: Exception) {
            null
        }?.value?.firstOrNull() ?: return null

        val settings = try {
            model.json.decodeFromJsonElement(
                NotificationsModel.serializer(),
                model.modularContent?.get(settingsRef)?.elements!!
            )
        } catch (e: Exception) {
            null
        }

        // mapNotNull drops notification entries that carry no codename.
        return Settings(
            settings?.notifications?.value?.mapNotNull { it.codename } ?: emptyList()
        )
    }

    /**
     * Follows the same two-step lookup as mapSettings: no "sign_up_conditions" reference gives
     * null, while an unreadable referenced item gives a ProfileTC with empty title and content.
     */
    private fun mapProfileTermsAndConditions(model: ConfigModel): ProfileTC? {
        val configRef = try {
            model.json.decodeFromJsonElement(
                KenticoValueModel.serializer(ListSerializer(String.serializer())),
                model.item?.elements?.get("sign_up_conditions")!!
            )
        } catch (e: Exception) {
            null
        }?.value?.firstOrNull() ?: return null

        val profileTC = try {
            model.json.decodeFromJsonElement(
                ProfileTCModel.serializer(),
                model.modularContent?.get(configRef)?.elements!!
            )
        } catch (e: Exception) {
            null
        }

        return ProfileTC(
            title = profileTC?.title?.value ?: "",
            content = profileTC?.content?.value ?: ""
        )
    }

    /**
     * Reads a day count from "cmp_confirmation_period" and converts it to milliseconds. The
     * serializer is nullable, so an explicit null value returns null just as a missing element
     * does.
     */
    private fun mapSelnemexPeriod(model: ConfigModel): Long? {
        val value = try {
            model.json.decodeFromJsonElement(
                KenticoValueModel.serializer(Long.serializer().nullable),
                model.item?.elements?.get("cmp_confirmation_period")!!
            )
        } catch (e: Exception) {
            null
        }?.value ?: return null

        // days to milliseconds
        return value.times(24).times(60).times(60).times(1000)
    }

    /**
     * Returns one shop-category value per "shop" subitem. A subitem is dropped when its codename
     * does not resolve, fails to decode or has no shopCategories, and a missing or broken "shop"
     * item gives an empty list.
     */
    private fun mapShopFilter(model: ConfigModel): List<KenticoValueModel<List<KenticoCodenameModel>>> {
        return try {
            model.json.decodeFromJsonElement(
                MenuModel.serializer(),
                model.modularContent?.get("shop")?.elements!!
            )
        } catch (e: Exception) {
            null
        }?.subitems?.value?.mapNotNull { menuSubitem ->
            try {
                model.json.decodeFromJsonElement(
                    MenuModel.serializer(),
                    model.modularContent?.get(menuSubitem)?.elements!!
                )
            } catch (e: Exception) {
                null
            }?.shopCategories
        } ?: emptyList()
    }

    /**
     * Combines two independently decoded items, the home element "home_qualifio_games" and the
     * menu element "qualifio_games", and either one may be absent without affecting the other.
     */
    private fun mapQualifioGames(model: ConfigModel): QualifioConfig {
        val qualifioElement = try {
            model.json.decodeFromJsonElement(
                HomeQualifioElement.serializer(),
                model.modularContent?.get("home_qualifio_games")?.elements!!
            )
        } catch (e: Exception) {
            null
        }

        val menuElement = try {
            model.json.decodeFromJsonElement(
                MenuModel.serializer(),
                model.modularContent?.get("qualifio_games")?.elements!!
            )
        } catch (e: Exception) {
            null
        }

        // The title prefers the menu item's name, then the home element's title. For example, with
        // only the home element present, its title is used; with neither, it is "".
        val mainTitle = menuElement?.name?.value ?: qualifioElement?.title?.value ?: ""
        // Each subitem codename becomes a QualifioEntity even if its content cannot be decoded, so
        // list sizes always match the subitem counts.
        val qualifioHubMain = qualifioElement?.subitems?.value?.map { element ->
            mapGameEntity(element, model)
        } ?: emptyList()

        val qualifioHubMenu = menuElement?.subitems?.value?.map { element ->
            mapGameEntity(element, model)
        } ?: emptyList()

        return QualifioConfig(
            title = mainTitle,
            qualifioHubMain = qualifioHubMain,
            qualifioHubMenu = qualifioHubMenu,
        )
    }

    /**
     * Uses the key as the entity id, so the id is set even when the referenced content is missing
     * and every other field is empty or null. needAuth is true only when the first userLogin
     * codename is exactly "true".
     */
    fun mapGameEntity(key: String, model: ConfigModel) : QualifioEntity {
        val qualifioElement = try {
            model.json.decodeFromJsonElement(
                KenticoQualifioModel.serializer(),
                model.modularContent?.get(key)?.elements!!
            )
        } catch (e: Exception) {
            null
        }

        return QualifioEntity(
            id = key,
            name = qualifioElement?.title?.value ?: "",
            description = qualifioElement?.description?.value ?: "",
            image = qualifioElement?.image?.value?.firstOrNull()?.url,
            qualifioUrl = qualifioElement?.url?.value,
            needAuth = qualifioElement?.userLogin?.value?.firstOrNull()?.codename == "true"
        )
    }

    /**
     * Decodes the same "qualifio_games" item that mapQualifioGames reads, but keeps only its name
     * and url, each defaulting to "".
     */
    private fun mapQualifioPortal(model: ConfigModel): QualifioPortal {
        val menuElement = try {
            model.json.decodeFromJsonElement(
                MenuModel.serializer(),
                model.modularContent?.get("qualifio_games")?.elements!!
            )
        } catch (e: Exception) {
            null
        }

        return QualifioPortal(
            title = menuElement?.name?.value ?: "",
            url = menuElement?.url?.value ?: ""
        )
    }

    /**
     * Builds all five home sequences unconditionally from their fixed keys, so choosing which one
     * to show is left to the consumer of HomeStructureEntity.
     */
    private fun mapHome(model: ConfigModel): HomeStructureEntity {
        val manual = HomeStructure.Manual(
            homeStructureMapper.mapFrom(model, "home_sequence_manual")
        )
        val offSeason = HomeStructure.OffSeason(
            homeStructureMapper.mapFrom(model, "home_sequence_off_season")
        )
        val noMatchDay = HomeStructure.NoMatchDay(
            homeStructureMapper.mapFrom(model, "home_sequence_no_match_day")
        )
        val matchDay = HomeStructure.MatchDay(
            homeStructureMapper.mapFrom(model, "home_sequence_match_day")
        )

        val postMatchDay = HomeStructure.PostMatchDay(
            homeStructureMapper.mapFrom(model, "home_sequence_post_match_day")
        )
        // Date-based sequence selection is on only when the first "match_day_mode" codename is
        // exactly "true".
        val isByDateEnabled = try {
            model.json.decodeFromJsonElement(
                KenticoValueModel.serializer(ListSerializer(KenticoCodenameModel.serializer())),
                model.item?.elements?.get("match_day_mode")!!
            )
        } catch (e: Exception) {
            null
        }?.value?.firstOrNull()?.codename == "true"

        return HomeStructureEntity(
            manual = manual,
            offSeason = offSeason,
            noMatchDay = noMatchDay,
            matchDay = matchDay,
            postMatchDay = postMatchDay,
            isByDateEnabled = isByDateEnabled,
        )
    }

    /**
     * Turns a list of codename references into competitions, keeping the order in which the list
     * gives them.
     */
    private fun mapCompetitions(
        key: String,
        model: ConfigModel
    ): List<CompetitionEntity> {
        val modularContentItems = try {
            model.json.decodeFromJsonElement(
                KenticoValueModel.serializer(ListSerializer(String.serializer())),
                model.item?.elements?.get(key)!!
            )
        } catch (e: Exception) {
            null
        }

        return modularContentItems?.value?.mapNotNull { element ->
            try {
                model.json.decodeFromJsonElement(
                    KenticoCompetition.serializer().nullable,
                    model.modularContent?.get(element)?.elements!!
                )
            } catch (e: Exception) {
                // let runs even when decoding failed, so competitionMapper.mapCompetition receives
                // null for unreadable entries. Any entry for which it returns null is then removed
                // by mapNotNull.
                null
            }.let {
                competitionMapper.mapCompetition(competitionModel = it)
            }
        } ?: emptyList()
    }

    /**
     * Builds the bottom bar with at most MAX_MENU_ITEMS entries, in this order: regular items,
     * then the first MORE item, then the sponsor. Only the first MORE item is kept, because
     * filterNot removes every item with MenuId.MORE from the regular list.
     */
    private fun mapMenuItems(element: String, model: ConfigModel): List<MenuItem> {
        val modularContentItems = try {
            model.json.decodeFromJsonElement(
                KenticoValueModel.serializer(ListSerializer(String.serializer())),
                model.item?.elements?.get(element)!!
            )
        } catch (e: Exception) {
            null
        }

        val mainItems = modularContentItems?.value?.map { key ->
            mapMenuItem(key, model)
        } ?: emptyList()

        val sponsorItem = mapSponsor(model)
        val moreItem = mainItems.firstOrNull { it.menuId == MenuId.MORE }
        val itemsWithoutMore = mainItems.filterNot { it.menuId == MenuId.MORE }

        val menuItems: MutableList<MenuItem> = mutableListOf()
        // Slots are reserved for MORE and the sponsor. For example, with 6 regular items, a MORE
        // item and a sponsor, 5 - 1 - 1 = 3 regular items go in the bar and the other 3 are handed
        // to MORE. The value is never below 3, so take never sees a negative count.
        val itemsToTake =
            MAX_MENU_ITEMS - (if (sponsorItem != null) 1 else 0) - (if (moreItem != null) 1 else 0)
        menuItems.addAll(itemsWithoutMore.take(itemsToTake))
        moreItem?.let { menuItems.add(it) }
        sponsorItem?.let { menuItems.add(it) }
        // Items that don't fit into the bar move under "more"
        moreItem?.subitems = moreItem?.subitems?.plus(itemsWithoutMore.drop(itemsToTake)) ?: emptyList()

        return menuItems
    }

    /**
     * Returns null only when "sponsor_tab_bar" has no reference. If the reference exists but its
     * content cannot be decoded, an item with empty icons and url is still returned and takes a
     * bar slot.
     */
    private fun mapSponsor(model: ConfigModel): MenuItem.SponsorItemEntity? {
        val sponsor = try {
            model.json.decodeFromJsonElement(
                KenticoValueModel.serializer(ListSerializer(String.serializer())),
                model.item?.elements?.get("sponsor_tab_bar")!!
            )
        } catch (e: Exception) {
            null
        }?.value?.firstOrNull() ?: return null

        val sponsorModel = try {
            model.json.decodeFromJsonElement(
                SponsorModel.serializer(),
                model.modularContent?.get(sponsor)?.elements!!
            )
        } catch (e: Exception) {
            null
        }

        return MenuItem.SponsorItemEntity(
            lightThemeIcon = sponsorModel?.lightThemeIcon?.value?.firstOrNull()?.url ?: "",
            darkThemeIcon = sponsorModel?.darkThemeIcon?.value?.firstOrNull()?.url ?: "",
            url = sponsorModel?.url?.value ?: ""
        )
    }

    /**
     * Maps one menu item and recursively maps its subitem codenames with the same method. The
     * subitem list is made mutable because mapMenuItems later replaces the MORE item's subitems.
     */
    private fun mapMenuItem(key: String, model: ConfigModel): MenuItem.MenuItemEntity {
        val menuItem = try {
            model.json.decodeFromJsonElement(
                MenuModel.serializer(),
                model.modularContent?.get(key)?.elements!!
            )
        } catch (e: Exception) {
            null
        }

        val id = menuItem?.id?.value ?: ""
        val destinationId = menuItem?.type?.value?.firstOrNull()?.codename ?: ""
        val title = menuItem?.name?.value
        val subitems = menuItem?.subitems?.value ?: emptyList()

        // Visible only when the first isVisible codename is exactly "true", so a missing value
        // hides the item.
        val isVisible =
            menuItem?.isVisible?.value?.firstOrNull()?.codename == "true"

        val menuDestinationId = parseMenuDestinationId(destinationId)
        val loginCodename = menuItem?.login?.value

        return MenuItem.MenuItemEntity(
            id = id,
            menuId = MenuId.entries.firstOrNull { it.key == id } ?: MenuId.UNKNOWN,
            title = title ?: "",
            subitems = subitems.map { mapMenuItem(it, model) }.toMutableList(),
            isVisible = isVisible,
            destinationId = menuDestinationId,
            destinationType = mapDestinationType(destinationId = menuDestinationId),
            url = menuItem?.url?.value,
            needAuth = loginCodename == null || loginCodename.isNotEmpty()
        )
    }

    /**
     * An empty or unrecognised codename gives DestinationId.UNKNOWN, which mapDestinationType then
     * treats as WEB.
     */
    private fun parseMenuDestinationId(key: String): DestinationId {
        return DestinationId.entries.firstOrNull { it.key == key } ?: DestinationId.UNKNOWN
    }

    /**
     * Only SETTINGS and SHOP open native screens, and every other destination, including UNKNOWN,
     * opens as web content.
     */
    private fun mapDestinationType(destinationId: DestinationId): DestinationType {
        return when (destinationId) {
            DestinationId.SETTINGS -> DestinationType.NATIVE
            DestinationId.SHOP -> DestinationType.NATIVE
            else -> DestinationType.WEB
        }
    }

    /**
     * Yields "" when the team item is missing, cannot be decoded or has no optaId.
     */
    private fun mapTeamId(key: String, config: ConfigModel): String =
        try {
            config.json.decodeFromJsonElement(
                KenticoTeamModel.serializer(),
                config.modularContent?.get(key)?.elements!!
            )
        } catch (e: Exception) {
            null
        }?.optaId?.value ?: ""


    /**
     * Unlike most string fields here, the ticketing URL has no fallback and stays null when
     * absent.
     */
    private fun mapTicketingUrl(config: ConfigModel): String? {
        return try {
            config.json.decodeFromJsonElement(
                KenticoValueModel.serializer(String.serializer()),
                config.item?.elements?.get("ticketing_landing_url")!!
            )
        } catch (e: Exception) {
            null
        }?.value
    }

    companion object {
        /**
         * Thirty days in milliseconds: 30 × 24 × 60 × 60 × 1000 = 2,592,000,000. It is used when
         * "results_data_range" cannot be read.
         */
        const val DEFAULT_RESULTS_DATE_RANGE = 30L * 24 * 60 * 60 * 1000
        /**
         * This total includes the MORE and sponsor slots, so fewer regular items fit when those
         * are present.
         */
        const val MAX_MENU_ITEMS = 5
    }
}
