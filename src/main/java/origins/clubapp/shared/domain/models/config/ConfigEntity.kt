package origins.clubapp.shared.domain.models.config

import origins.clubapp.shared.data.kentico.models.KenticoCodenameModel
import origins.clubapp.shared.data.kentico.models.KenticoValueModel
import origins.clubapp.shared.domain.models.home.HomeStructureEntity
import origins.clubapp.shared.domain.models.menu.MenuItem
import origins.clubapp.shared.domain.models.profile.ProfileTC

/**
 * The remote app configuration. The defaults stand for a config not loaded yet.
 */
data class ConfigEntity(
    val forceUpdate: Boolean = false,
    val bottomMenu: List<MenuItem> = emptyList(),
    val teamId: String = "",
    val menCompetitions: List<CompetitionEntity> = emptyList(),
    val playerRoles: List<PlayerRoleEntity> = emptyList(),
    val ticketingLandingUrl: String? = null,
    val resultsDateRange: Long = 0,
    val marketUrl: String = "",
    val homeSequence: HomeStructureEntity = HomeStructureEntity(),
    val shopFilter: List<KenticoValueModel<List<KenticoCodenameModel>>> = emptyList(),
    val profileTermsAndConditions: ProfileTC? = null,
    val settings: Settings? = null,
    val selnemexDialogPeriod: Long? = null,
    val qualifioConfig: QualifioConfig = QualifioConfig("", emptyList(), emptyList()),
    val qualifioPortal: QualifioPortal = QualifioPortal("", ""),
    val isLoginButtonShow: Boolean = false,
)
