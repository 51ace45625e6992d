/*
 * Wraps one nullable GolfPersons value so it decodes as a nested object.
 */
package com.galvimex.perform.golf

import kotlinx.serialization.Serializable

@Serializable
class People(val person: GolfPersons?)
