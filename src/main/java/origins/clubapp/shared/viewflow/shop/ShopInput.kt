/*
 * Inputs of the shop feature: screen actions, which carry only category or item ids, and the
 * outcome of a load, either the items or the error.
 */
package origins.clubapp.shared.viewflow.shop

import origins.clubapp.shared.data.kentico.shop.ShopEntity

sealed class ShopInput {
    sealed class Ui : ShopInput() {
        object LoadContent : Ui()
        object FilterClick : Ui()
        object HideFilter : Ui()
        data class SelectFilter(val filterId: String) : Ui()
        data class ItemClick(val itemId: String) : Ui()
    }

    sealed class Internal : ShopInput() {
        data class NewContent(val items: List<ShopEntity>) : Internal()
        data class LoadingFailed(val throwable: Throwable) : Internal()
    }
}
