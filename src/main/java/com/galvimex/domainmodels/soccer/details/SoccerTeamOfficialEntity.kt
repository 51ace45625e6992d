/*
 * Serializable record of a team official where only imageUrl may be null, defaulting to null.
 */
package com.galvimex.domainmodels.soccer.details

import java.io.Serializable

data class SoccerTeamOfficialEntity(
    val id: String,
    val firstName: String,
    val lastName: String,
    val type: String,
    val imageUrl: String? = null
) : Serializable
