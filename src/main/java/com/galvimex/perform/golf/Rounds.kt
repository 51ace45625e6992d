/*
 * Wraps a nullable list of Round entries under the serialized key round.
 */
package com.galvimex.perform.golf

import kotlinx.serialization.Serializable

@Serializable
class Rounds(val round: List<Round>?)
