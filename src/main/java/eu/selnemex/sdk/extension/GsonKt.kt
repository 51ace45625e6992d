/*
 * Reified fromJson that keeps generic types such as List<Foo> through a TypeToken.
 */
package eu.selnemex.sdk.extension

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

inline fun <reified T> Gson.fromJson(json: String): T = fromJson(json, object : TypeToken<T>() {}.type)
