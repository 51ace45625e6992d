/*
 * Serializable formation slot holding x/y coordinates plus line and linePosition indices;
 * changeDirection returns the slot remapped for a requested orientation.
 */
package com.galvimex.domainmodels.soccer.formation

import java.io.Serializable

data class FormationPosition(
    val formationPlace: Int,
    val x: Float,
    val y: Float,
    val line: Int,
    val linePosition: Int,
) : Serializable {
    /**
     * Only x and y change: BOTTOM gives (1-x, 1-y) and LEFT/RIGHT swap the axes, so (0.2, 0.9)
     * becomes (0.8, 0.1), (0.9, 0.8) or (0.1, 0.2); TOP returns this same instance.
     */
    fun changeDirection(direction: FormationDirection): FormationPosition {
        return when (direction) {
            FormationDirection.TOP -> this
            FormationDirection.BOTTOM -> FormationPosition(formationPlace, 1f - x, 1f - y, line, linePosition)
            FormationDirection.LEFT -> FormationPosition(formationPlace, y, 1f - x, line, linePosition)
            FormationDirection.RIGHT -> FormationPosition(formationPlace, 1f - y, x, line, linePosition)
        }
    }
}
