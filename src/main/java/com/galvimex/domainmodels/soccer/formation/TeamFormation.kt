/*
 * Wraps a formation label and its positions and answers lookups by formationPlace or by line and
 * linePosition. Line counts and per-line counts are each the highest index plus one, so they match
 * real counts only for zero-based, gap-free numbering.
 */
package com.galvimex.domainmodels.soccer.formation

import java.io.Serializable

data class TeamFormation(
    val formation: String,
    private val positions: List<FormationPosition>,
) : Serializable {
    val linesCount = (positions.maxByOrNull { it.line }?.line ?: -1) + 1

    /**
     * A line with no positions yields 0; positions 0 and 2 alone give 3.
     */
    private fun getLineChildCount(formation: List<FormationPosition>, lineNumber: Int): Int {
        return (formation.filter { it.line == lineNumber }.maxByOrNull { it.linePosition }?.linePosition ?: -1) + 1
    }

    fun getLineChildCount(lineNumber: Int): Int {
        return getLineChildCount(positions, lineNumber)
    }

    fun findFormationPosition(line: Int, linePosition: Int): FormationPosition? {
        return positions.firstOrNull { it.line == line && it.linePosition == linePosition }
    }

    /**
     * Returns null when no position has that place; with duplicates the first match is used.
     */
    fun getFormationPosition(
        formationPlace: Int,
        direction: FormationDirection = FormationDirection.TOP,
    ): FormationPosition? {
        val position = positions.firstOrNull { it.formationPlace == formationPlace }
        return position?.changeDirection(direction)
    }

    /**
     * Prints only the positions, not the formation label.
     */
    override fun toString(): String {
        return positions.toString()
    }
}
