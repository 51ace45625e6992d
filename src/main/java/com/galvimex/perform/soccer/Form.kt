/*
 * Serializable record pairing a contestantId with its lastSix string, both nullable.
 */
package com.galvimex.perform.soccer

import kotlinx.serialization.Serializable

@Serializable
class Form(
	val contestantId: String? = null,
	val lastSix: String? = null
)
