/*
 * Holds the Qualifio hub config (a title with main and menu entry lists), its entries, and the
 * portal's title and URL.
 */
package origins.clubapp.shared.domain.models.config

data class QualifioConfig(
    val title: String,
    val qualifioHubMain: List<QualifioEntity>,
    val qualifioHubMenu: List<QualifioEntity>,
)

data class QualifioEntity(
    val id: String,
    val name: String,
    val description: String,
    val image: String?,
    val qualifioUrl: String?,
    val needAuth: Boolean,
)

data class QualifioPortal(
    val title: String,
    val url: String,
)
