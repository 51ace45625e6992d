/*
 * Describes one competition from the config, with its season, type, active flag and logo variants.
 */
package origins.clubapp.shared.domain.models.config

data class CompetitionEntity(
    val id: String,
    val seasonId: String,
    val name: String,
    val type: CompetitionType,
    val isActive: Boolean,
    val logo: String?,
    val logoWhite: String?,
    val logoBlack: String?,
)

enum class CompetitionType {
    LEAGUE,
    CUP
}
