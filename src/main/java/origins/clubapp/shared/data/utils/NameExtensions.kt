/*
 * Chooses a display name for line-ups, teams and venues by taking the first candidate, in the
 * listed order, that is non-blank.
 */
package origins.clubapp.shared.data.utils

import com.galvimex.domainmodels.soccer.SoccerTeamEntity
import com.galvimex.domainmodels.soccer.SoccerVenueEntity
import origins.clubapp.shared.data.soccer.lineup.TeamLineUp

internal val TeamLineUp.bestName: String?
    get() = checkNames(codeName, shortName, fullName)

internal val SoccerTeamEntity.bestName: String?
    get() = checkNames(shortName, name)

internal val SoccerVenueEntity.bestName: String?
    get() = checkNames(shortName, name)

/**
 * Null counts as empty, so the result is null only when every candidate is null or blank; for
 * example, ("", "FCB", "Club") yields "FCB".
 */
private fun checkNames(vararg names: String?): String? = names.find { it.orEmpty().isNotBlank() }
