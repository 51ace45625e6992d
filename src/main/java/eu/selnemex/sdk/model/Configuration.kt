/*
 * Groups a publication timestamp string, client data and a cookie list.
 */
package eu.selnemex.sdk.model

data class Configuration(
    val publishedAt: String,
    val client: Client,
    val cookies: List<Cookie>
)
