/*
 * Holds deserialized standing stages; the getters expose the first stage's groupings, while
 * commit() walks every stage, committing divisions, then conferences, then the league.
 */
package com.galvimex.perform.basketball.standing

import kotlinx.serialization.Serializable

@Serializable
internal class BasketballStandingResponse(
    private val stage: List<Stage>? = null
) {
    /**
     * Later stages are ignored; null if stage is null or empty.
     */
    val league
        get() = stage?.firstOrNull()?.league

    val conference
        get() = stage?.firstOrNull()?.conference

    val division
        get() = stage?.firstOrNull()?.division

    fun commit() {
        stage?.forEach {
            it.division?.forEach { division ->
                division.commit()
            }
            it.conference?.forEach { conference ->
                conference.commit()
            }
            it.league?.commit()
        }
    }
}
