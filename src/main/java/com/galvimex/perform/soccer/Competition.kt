/*
 * Holds a soccer competition as a serializable AbstractCompetition that nests a Country; every
 * field defaults to null, so absent keys decode as null.
 */
package com.galvimex.perform.soccer

import com.galvimex.perform.AbstractCompetition
import kotlinx.serialization.Serializable

@Serializable
class Competition(
	override val id: String? = null,
	val opId: String? = null,
	override val name: String? = null,
	val competitionCode: String? = null,
	val country: Country? = null
): AbstractCompetition
