/*
 * Mutable serializable country nested in Competition; id and name start null.
 */
package com.galvimex.perform.soccer

import kotlinx.serialization.Serializable

@Serializable
class Country {
	var id: String? = null
	var name: String? = null
}
