/*
 * Wraps Ktor HttpClient calls so a caller passes a path plus a query map, form map or raw string
 * body, and receives the response decoded into the reified type T through body().
 */
package origins.clubapp.shared.data.utils

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.submitForm
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.Parameters
import io.ktor.http.URLBuilder

fun HttpRequestBuilder.addParams(params: Map<String, String>) {
    params.forEach {
        if (it.value != null) {
            this.parameter(it.key, it.value)
        }
    }
}

/**
 * Query entries are applied as URL parameters before block runs, so block can add further
 * parameters or settings afterwards.
 */
suspend inline fun <reified T> HttpClient.get(
    path: String,
    query: Map<String, String>,
    block: HttpRequestBuilder.() -> Unit = {}
): T = get(path) {
    query.forEach {
        if (it.value != null) {
            parameter(it.key, it.value)
        }
    }
    block()
}.body()

/**
 * The string goes out as the request body, not as URL parameters.
 */
suspend inline fun <reified T> HttpClient.post(
    path: String,
    query: String,
    block: HttpRequestBuilder.() -> Unit = {}
): T = post(path) {
    setBody(query)
    block()
}.body()

/**
 * Map entries become form fields; block is noinline because it is handed on to submitForm as a
 * value.
 */
suspend inline fun <reified T> HttpClient.postForm(
    path: String,
    query: Map<String, String>,
    noinline block: HttpRequestBuilder.() -> Unit = {}
): T = submitForm(path, Parameters.build { query.forEach { append(it.key, it.value) } }, block = block).body()

/**
 * Returns null instead of throwing when URLBuilder cannot parse the receiver string.
 */
fun String.appendHttpParam(name: String, value: String): String? {
    return try {
        val builder = URLBuilder(this)
        builder.parameters.append(name, value)
        builder.buildString()
    } catch (e: Exception) {
        null
    }
}
