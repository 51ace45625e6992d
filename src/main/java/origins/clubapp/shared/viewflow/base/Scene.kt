package origins.clubapp.shared.viewflow.base

import com.dornemex.kmm.gaba.pagination.GabaPaginationScene

/**
 * The loading scene of a screen. DATA and REFRESHING carry content; REFRESHING also has a load
 * running, as EMPTY_LOADING has without content.
 */
enum class Scene {
    INITIAL,
    EMPTY_LOADING,
    EMPTY,
    EMPTY_ERROR,
    DATA,
    REFRESHING,
    ;

    val isInitial: Boolean get() = this == INITIAL
    val isEmptyLoading: Boolean get() = this == EMPTY_LOADING
    val isEmpty: Boolean get() = this == EMPTY
    val isError: Boolean get() = this == EMPTY_ERROR
    val isRefreshing: Boolean get() = this == REFRESHING
    val hasContent: Boolean get() = this == DATA || this == REFRESHING
}

/**
 * A load keeps content on screen: with content it refreshes, without it the empty loader shows.
 */
fun Scene.toLoad(): Scene = if (hasContent) Scene.REFRESHING else Scene.EMPTY_LOADING

/**
 * A failed load keeps content that is already shown; only a screen without content shows the
 * error.
 */
fun Scene.toError(): Scene = if (hasContent) Scene.DATA else Scene.EMPTY_ERROR

/**
 * The block gets the scene a load moves to (see toLoad); the state is the one the feature reduces.
 */
fun <State, R> handleLoad3(scene: Scene, state: State, block: (Scene) -> R): R = block(scene.toLoad())

/**
 * The block gets the scene a failed load moves to (see toError).
 */
fun <State, R> handleError3(scene: Scene, state: State, block: (Scene) -> R): R = block(scene.toError())

val GabaPaginationScene.hasContent: Boolean
    get() = this == GabaPaginationScene.DATA || this == GabaPaginationScene.NEXT_PAGE_PROGRESS ||
        this == GabaPaginationScene.FULL_DATA || this == GabaPaginationScene.REFRESHING

fun GabaPaginationScene.isEmpty(): Boolean = this == GabaPaginationScene.EMPTY

fun GabaPaginationScene.isEmptyLoading(): Boolean = this == GabaPaginationScene.EMPTY_PROGRESS

fun GabaPaginationScene.isError(): Boolean = this == GabaPaginationScene.EMPTY_ERROR

fun GabaPaginationScene.isRefreshing(): Boolean = this == GabaPaginationScene.REFRESHING

fun GabaPaginationScene.isLoadingNewPage(): Boolean = this == GabaPaginationScene.NEXT_PAGE_PROGRESS
