/*
 * Navigation requests from the shop feature: open a web page with a title, or show or hide the
 * category picker.
 */
package origins.clubapp.shared.viewflow.shop

sealed class ShopOutputEvent {
    data class OpenWeb(val url: String, val title: String?) : ShopOutputEvent()
    object OpenFilter : ShopOutputEvent()
    object HideFilter : ShopOutputEvent()
}
