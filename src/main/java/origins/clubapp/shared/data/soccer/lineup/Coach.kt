package origins.clubapp.shared.data.soccer.lineup

import kotlinx.serialization.Serializable

/**
 * name is the coach's last name.
 */
@Serializable
class Coach(
    val id: String? = null,
    val firstName: String? = null,
    val name: String? = null,
)
