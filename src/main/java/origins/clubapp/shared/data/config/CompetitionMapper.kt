/*
 * Turns a CMS competition item into a CompetitionEntity, keeping it only when it carries a
 * non-empty competition id. Text fields fall back to empty strings and logos to null.
 */
package origins.clubapp.shared.data.config

import origins.clubapp.shared.data.kentico.sport.KenticoCompetition
import origins.clubapp.shared.domain.models.config.CompetitionEntity
import origins.clubapp.shared.domain.models.config.CompetitionType

class CompetitionMapper {
    /**
     * Null when there is no model or it has no competition id.
     */
    fun mapCompetition(competitionModel: KenticoCompetition?): CompetitionEntity? {
        val model = competitionModel ?: return null
        val id = model.competitionOptaId?.value?.takeIf { it.isNotEmpty() } ?: return null
        // Choice fields read only their first option: type is CUP just when that codename is "cup"
        // (none or any other, such as "league", gives LEAGUE), and isActive is true just for
        // "true".
        return CompetitionEntity(
            id = id,
            seasonId = model.seasonOptaId?.value.orEmpty(),
            name = model.competitionName?.value.orEmpty(),
            type = if (model.competitionType?.value?.firstOrNull()?.codename == "cup") {
                CompetitionType.CUP
            } else {
                CompetitionType.LEAGUE
            },
            isActive = model.isActive?.value?.firstOrNull()?.codename == "true",
            logo = model.logo?.value?.firstOrNull()?.url,
            logoWhite = model.logoWhite?.value?.firstOrNull()?.url,
            logoBlack = model.logoBlack?.value?.firstOrNull()?.url,
        )
    }
}
