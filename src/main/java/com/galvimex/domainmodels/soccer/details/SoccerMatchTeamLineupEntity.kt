/*
 * Serializable lineup for one team, splitting its players into pitch and bench lists, with an
 * optional formation and official.
 */
package com.galvimex.domainmodels.soccer.details

import com.galvimex.domainmodels.soccer.formation.TeamFormation
import java.io.Serializable

data class SoccerMatchTeamLineupEntity(
    val formation: TeamFormation?,
    val pitch: List<SoccerMatchPlayerEntity>,
    val bench: List<SoccerMatchPlayerEntity>,
    val teamOfficial: SoccerTeamOfficialEntity?
) : Serializable
