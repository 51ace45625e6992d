/*
 * Wraps the order the user picks, with the picker state, into the analytics event for that choice.
 */
package origins.clubapp.shared.viewflow.gallery.mappers

import origins.clubapp.shared.analytics.AnalyticsEvent
import origins.clubapp.shared.domain.models.media.gallery.GalleryContentOrder
import origins.clubapp.shared.viewflow.gallery.order.GalleryContentOrderState

class GalleryContentOrderAnalyticsMapper {
    /**
     * Always returns an event, unlike the list analytics mappers here, which can return null.
     */
    fun mapFrom(order: GalleryContentOrder, state: GalleryContentOrderState): AnalyticsEvent =
        AnalyticsEvent.News.GalleryAlbumsOrderSelected(order, state)
}
