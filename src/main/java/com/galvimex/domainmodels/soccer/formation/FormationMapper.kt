package com.galvimex.domainmodels.soccer.formation

/**
 * Turns a formation written as digits from defence to attack ("442", "4231") into pitch places.
 * The goalkeeper is line 0 and formation place 1; the outfield places follow line by line
 * (2, 3, … from defence to attack). x runs across the pitch and y from the team's own goal line
 * (0) towards the opponent's (1), both as fractions.
 */
class FormationMapper {

    /**
     * Null when the text is empty or holds anything but digits.
     */
    fun parseFormation(formation: String): TeamFormation? {
        if (formation.isEmpty() || !formation.all { it.isDigit() }) return null
        val lineSizes = listOf(1) + formation.map { it.digitToInt() }
        val positions = ArrayList<FormationPosition>()
        lineSizes.forEachIndexed { line, size ->
            for (linePosition in 0 until size) {
                positions += FormationPosition(
                    formationPlace = positions.size + 1,
                    x = (linePosition + 1f) / (size + 1f),
                    y = (line + 0.5f) / lineSizes.size,
                    line = line,
                    linePosition = linePosition,
                )
            }
        }
        return TeamFormation(formation, positions)
    }

    companion object {
        fun create(): FormationMapper = FormationMapper()
    }
}
