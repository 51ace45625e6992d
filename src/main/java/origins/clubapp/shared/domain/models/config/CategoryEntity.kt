/*
 * Holds a configured category: its id, name and playlist id, each nullable.
 */
package origins.clubapp.shared.domain.models.config

import com.dornemex.resources.entity.StringKMM

data class CategoryEntity(
    val id: String?,
    val name: StringKMM?,
    val playlistId: String?,
)
