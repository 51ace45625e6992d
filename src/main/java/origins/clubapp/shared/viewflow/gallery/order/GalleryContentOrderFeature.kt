/*
 * Runs the order picker over a fixed list of orders whose only changing part is the selected flag.
 * Start-up reads the saved order from the preference repository and marks it. A selection records
 * analytics, writes the preference and marks the new order. The preference repository is the only
 * place where the choice is stored.
 */
package origins.clubapp.shared.viewflow.gallery.order

import com.dornemex.kmm.gaba.base.feature.Feature
import com.dornemex.kmm.gaba.base.next.Next2
import com.dornemex.kmm.gaba.base.next.next
import origins.clubapp.shared.analytics.AnalyticsManager
import origins.clubapp.shared.analytics.trackEvent
import origins.clubapp.shared.domain.models.media.gallery.GalleryContentOrder
import origins.clubapp.shared.domain.repositories.preference.PreferenceRepository
import origins.clubapp.shared.viewflow.gallery.mappers.GalleryContentOrderAnalyticsMapper

/**
 * The album order picker: marks the saved order, saves the one selected and then ends (one Unit
 * event).
 */
class GalleryContentOrderFeature(
    private val preferenceRepository: PreferenceRepository,
    private val analyticsManager: AnalyticsManager,
    private val analyticsMapper: GalleryContentOrderAnalyticsMapper,
) : Feature<GalleryContentOrderState, Unit, GalleryContentOrderInput>() {

    /**
     * LoadCurrent is the only starting input, so the saved order is marked as soon as the feature
     * starts.
     */
    override fun initialInputs(state: GalleryContentOrderState): List<GalleryContentOrderInput> =
        listOf(GalleryContentOrderInput.LoadCurrent)

    /**
     * Only Select produces the Unit event; LoadCurrent updates the state without emitting
     * anything.
     */
    override fun produceEvent(state: GalleryContentOrderState, input: GalleryContentOrderInput): Unit? =
        if (input is GalleryContentOrderInput.Select) Unit else null

    override fun reduce(
        state: GalleryContentOrderState,
        input: GalleryContentOrderInput,
    ): Next2<GalleryContentOrderState, GalleryContentOrderInput> = when (input) {
        GalleryContentOrderInput.LoadCurrent -> next(state.select(preferenceRepository.getGalleryOrder()))
        is GalleryContentOrderInput.Select -> {
            // The analytics event is built from the state before the new selection is applied, so
            // it carries the previous marking.
            analyticsManager.trackEvent(analyticsMapper.mapFrom(input.order, state))
            // This saved value is what LoadCurrent reads the next time the picker starts.
            preferenceRepository.setGalleryOrder(input.order)
            next(state.select(input.order))
        }
    }

    /**
     * Sets isSelected to true on each item whose order equals the given one and false on all the
     * others. For example, selecting OLDER from [LATEST✓, OLDER, ALPHABETICAL] gives [LATEST,
     * OLDER✓, ALPHABETICAL]. An order missing from the list leaves nothing selected.
     */
    private fun GalleryContentOrderState.select(order: GalleryContentOrder) =
        copy(orders = orders.map { it.copy(isSelected = it.order == order) })
}
