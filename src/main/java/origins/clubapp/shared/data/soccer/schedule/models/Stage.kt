/*
 * Serializable stage model whose id and name default to null when absent.
 */
package origins.clubapp.shared.data.soccer.schedule.models

import kotlinx.serialization.Serializable

@Serializable
class Stage
    constructor(
        val id: String? = null,
        val name: String? = null,
    )
