/*
 * Requests to the deep-link store: parse a URL, or drop the waiting link.
 */
package origins.clubapp.shared.viewflow.deeplinks

sealed class DeepLinksInput {
    data class Parse(val url: String) : DeepLinksInput()
    data object Clear : DeepLinksInput()
}
