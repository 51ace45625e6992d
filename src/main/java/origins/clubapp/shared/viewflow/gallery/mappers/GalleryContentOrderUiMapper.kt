/*
 * Turns an order item into a styled label. The localized title comes from the string provider,
 * chosen by the order value. The text style depends on whether the order is drawn vertically or as
 * a picker entry. Selection is passed through unchanged.
 */
package origins.clubapp.shared.viewflow.gallery.mappers

import origins.clubapp.shared.StringResourceProvider
import origins.clubapp.shared.TextStyleResourceProvider
import origins.clubapp.shared.domain.models.media.gallery.GalleryContentOrder
import origins.clubapp.shared.viewflow.base.models.LabelClubApp
import origins.clubapp.shared.viewflow.gallery.models.GalleryContentOrderUi
import origins.clubapp.shared.viewflow.gallery.order.GalleryContentOrderItem

/**
 * An order's title; in the picker (not vertical) the chosen one is styled as selected, in the
 * album list (vertical) it is styled as a section link.
 */
class GalleryContentOrderUiMapper(
    private val stringResourceProvider: StringResourceProvider,
    private val textStyleProvider: TextStyleResourceProvider,
) {
    /**
     * The when over the order has no else branch, so adding an order value means adding its title
     * here before this compiles.
     */
    fun mapFrom(input: GalleryContentOrderItem, isVertical: Boolean) = GalleryContentOrderUi(
        order = input.order,
        title = LabelClubApp(
            when (input.order) {
                GalleryContentOrder.LATEST -> stringResourceProvider.getGalleryContentOrderLatest()
                GalleryContentOrder.OLDER -> stringResourceProvider.getGalleryContentOrderOlder()
                GalleryContentOrder.ALPHABETICAL -> stringResourceProvider.getGalleryContentOrderAlphabetically()
            },
            when {
                // Vertical takes precedence over selection. In the album list the order is always
                // styled as a section link, even though the list mapper marks it as selected.
                isVertical -> textStyleProvider.commonSectionMore
                // In the picker only the selected entry gets the selected style. For example, with
                // LATEST chosen, LATEST is styled as selected and OLDER and ALPHABETICAL get the
                // plain style.
                input.isSelected -> textStyleProvider.filterItemTitleSelected
                else -> textStyleProvider.filterItemTitle
            },
        ),
        isSelected = input.isSelected,
    )
}
