/*
 * Serializable wrapper holding a persons map from string keys to PersonPlayer values.
 */
package com.galvimex.perform.golf

import kotlinx.serialization.Serializable

@Serializable
class GolfPersons(val persons: Map<String, PersonPlayer>)
