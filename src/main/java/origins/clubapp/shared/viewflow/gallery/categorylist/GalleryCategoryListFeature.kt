/*
 * Drives the gallery's category list. LoadContent is sent once at start and again on refresh; it
 * swaps the scene and launches a repository load whose results return as Internal inputs. reduce
 * stores the categories and picks the scene, while produceEvent turns taps and ScrollToTop into
 * outputs for the host. Every Ui input is first reported to analytics against the state as it was
 * before the input.
 */
package origins.clubapp.shared.viewflow.gallery.categorylist

import com.dornemex.kmm.gaba.base.cmd.GabaCmd
import com.dornemex.kmm.gaba.base.cmd.cmd
import com.dornemex.kmm.gaba.base.cmd.toGabaKey
import com.dornemex.kmm.gaba.base.feature.Feature
import com.dornemex.kmm.gaba.base.next.Next2
import com.dornemex.kmm.gaba.base.next.next
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import origins.clubapp.shared.analytics.AnalyticsManager
import origins.clubapp.shared.analytics.trackEvent
import origins.clubapp.shared.cache.toFlow
import origins.clubapp.shared.domain.repositories.media.KenticoContentRepository
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.base.handleError3
import origins.clubapp.shared.viewflow.base.handleLoad3
import origins.clubapp.shared.viewflow.gallery.mappers.GalleryCategoriesListAnalyticsMapper

/**
 * The album categories, each with its latest album; they load at start.
 */
class GalleryCategoryListFeature(
    private val repository: KenticoContentRepository,
    private val analyticsManager: AnalyticsManager,
    private val analyticsMapper: GalleryCategoriesListAnalyticsMapper,
) : Feature<GalleryCategoryListState, GalleryCategoryListOutputEvent, GalleryCategoryListInput>() {

    companion object {
        /**
         * Names the categories load command, which every LoadContent shares.
         */
        private val KEY_LOAD = toGabaKey("gallery_category_list_feature.key_load")

        val initialState = GalleryCategoryListState(scene = Scene.INITIAL)
    }

    override fun initialInputs(state: GalleryCategoryListState): List<GalleryCategoryListInput> =
        listOf(GalleryCategoryListInput.Ui.LoadContent)

    /**
     * CategoryClick looks up the name in the loaded categories and sends an empty name when the id
     * is not among them. AlbumClick passes its id on without checking it.
     */
    override fun produceEvent(state: GalleryCategoryListState, input: GalleryCategoryListInput) = when (input) {
        is GalleryCategoryListInput.Ui.CategoryClick -> GalleryCategoryListOutputEvent.OpenCategory(
            input.categoryId,
            state.categories.find { it.id == input.categoryId }?.name.orEmpty(),
        )
        is GalleryCategoryListInput.Ui.AlbumClick -> GalleryCategoryListOutputEvent.OpenAlbum(input.albumId)
        GalleryCategoryListInput.Ui.ScrollToTop -> GalleryCategoryListOutputEvent.ScrollToTop
        else -> null
    }

    override fun reduce(
        state: GalleryCategoryListState,
        input: GalleryCategoryListInput,
    ): Next2<GalleryCategoryListState, GalleryCategoryListInput> {
        if (input is GalleryCategoryListInput.Ui) analyticsManager.trackEvent(analyticsMapper.mapFrom(input, state))
        // NewContent replaces the whole list, using EMPTY for zero categories and DATA otherwise.
        // ScrollToTop and the clicks leave the state alone.
        return when (input) {
            // useCache is false when the scene from handleLoad3 already has content, for example a
            // refresh over a list already shown.
            GalleryCategoryListInput.Ui.LoadContent -> handleLoad3(state.scene, state) { scene ->
                next(state.copy(scene = scene), loadCategories(useCache = !scene.hasContent))
            }
            is GalleryCategoryListInput.Internal.NewContent -> next(
                state.copy(scene = if (input.categories.isEmpty()) Scene.EMPTY else Scene.DATA, categories = input.categories)
            )
            is GalleryCategoryListInput.Internal.LoadingFailed ->
                handleError3(state.scene, state) { next(state.copy(scene = it)) }
            else -> next(state)
        }
    }

    /**
     * Because catch follows onEach, a failure while emitting also yields LoadingFailed, and no
     * NewContent follows a failure.
     */
    private fun loadCategories(useCache: Boolean): GabaCmd<GalleryCategoryListInput> = cmd(KEY_LOAD) { scope, output ->
        repository.getGalleryCategories()
            .toFlow(useCache)
            .onEach { output(GalleryCategoryListInput.Internal.NewContent(it.data)) }
            .catch { output(GalleryCategoryListInput.Internal.LoadingFailed(it)) }
            .launchIn(scope)
    }
}
