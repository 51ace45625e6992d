/*
 * Runs a paginated list as a state machine over GabaPaginationScene. Each input and the current
 * PaginationState give a new state and, when a fetch is needed, a command from the caller's
 * loadMore for one page. NewPage and PageError are applied only while the scene shows a load in
 * progress; in other scenes they are dropped.
 */
package com.dornemex.kmm.gaba.pagination

import com.dornemex.kmm.gaba.base.cmd.GabaCmd
import com.dornemex.kmm.gaba.base.next.Next2
import com.dornemex.kmm.gaba.base.next.next

/**
 * hasMoreItems checks the next-page key that came with a page; with the default, the list ends
 * only when a load returns no items.
 */
class PaginationReducer<Data, Page : Any>(private val hasMoreItems: (Page) -> Boolean = { true }) {
    fun <OutInput> reduce(
        state: PaginationState<Data, Page>, 
        input: PaginationInput,
        loadMore: (Page) -> GabaCmd<OutInput>
    ): Next2<PaginationState<Data, Page>, OutInput> {
        return when (input) {
            is PaginationInput.LoadMore -> when (state.scene) {
                // Only DATA starts a next-page load, so a repeated LoadMore during a fetch, after
                // FULL_DATA or with nothing loaded issues no command.
                GabaPaginationScene.DATA -> next(state.copy(
                    scene = GabaPaginationScene.NEXT_PAGE_PROGRESS
                )) { loadMore(it.nextPage) }
                else -> next(state)
            }
            is PaginationInput.Refresh -> {
                val newState = when (state.scene) {
                    GabaPaginationScene.EMPTY -> state.copy(
                        scene = GabaPaginationScene.EMPTY_PROGRESS
                    )
                    GabaPaginationScene.EMPTY_ERROR -> state.copy(
                        scene = GabaPaginationScene.EMPTY_PROGRESS
                    )
                    GabaPaginationScene.DATA -> state.copy(
                        scene = GabaPaginationScene.REFRESHING
                    )
                    GabaPaginationScene.NEXT_PAGE_PROGRESS -> state.copy(
                        scene = GabaPaginationScene.REFRESHING
                    )
                    GabaPaginationScene.FULL_DATA -> state.copy(
                        scene = GabaPaginationScene.REFRESHING
                    )
                    else -> state
                }
                // The initial page is requested in every scene, even where the when keeps the
                // state as it is, such as EMPTY_PROGRESS.
                next(newState){ loadMore(it.initialPage) }
            }
            is PaginationInput.Restart -> {
                // Unlike Refresh, this builds a new state from initialPage alone, so loaded data
                // and error fall back to PaginationState's defaults.
                val newState = when (state.scene) {
                    GabaPaginationScene.EMPTY,
                    GabaPaginationScene.EMPTY_ERROR,
                    GabaPaginationScene.DATA,
                    GabaPaginationScene.NEXT_PAGE_PROGRESS,
                    GabaPaginationScene.FULL_DATA,
                    GabaPaginationScene.REFRESHING -> PaginationState<Data, Page>(
                        initialPage = state.initialPage,
                        scene = GabaPaginationScene.EMPTY_PROGRESS,
                        nextPage = state.initialPage
                    )
                    else -> state
                }
                next(newState) { loadMore(it.nextPage) }
            }
            is PaginationInput.NewPage<*, *> -> {
                // The input is star-projected; narrow it to this reducer's types
                @Suppress("UNCHECKED_CAST")
                val items = input.items as List<Data>
                // Page is erased at runtime, so this cast checks nothing; a wrong type fails only
                // where the value is later used.
                @Suppress("UNCHECKED_CAST")
                val nextPage = input.nextPage as Page
                val cache = input.cache
                val newState = when (state.scene) {
                    GabaPaginationScene.NEXT_PAGE_PROGRESS -> {
                        // Example: 20 items held, and page 3 brings 10 items and key 4 with
                        // hasMoreItems(4) true, giving DATA, 30 items and nextPage 4. An empty
                        // page or a false check gives FULL_DATA and leaves nextPage unchanged.
                        if (items.isNotEmpty() && hasMoreItems(nextPage)) state.copy(
                            scene = GabaPaginationScene.DATA,
                            data = state.data + items,
                            nextPage = nextPage
                        ) else state.copy(
                            scene = GabaPaginationScene.FULL_DATA,
                            data = state.data + items
                        )
                    }
                    GabaPaginationScene.REFRESHING,
                    GabaPaginationScene.EMPTY_PROGRESS -> {
                        // A first page replaces the data instead of appending to it. An empty one
                        // resets nextPage, and if it came from cache it stays in EMPTY_PROGRESS,
                        // so a following NewPage is still accepted.
                        items.isEmpty().let { empty ->
                            if (empty) state.copy(
                                scene = if(cache) GabaPaginationScene.EMPTY_PROGRESS else GabaPaginationScene.EMPTY,
                                data = listOf(),
                                nextPage = state.initialPage
                            ) else state.copy(
                                scene = when {
                                    // A cached page leaves the scene at REFRESHING, which still
                                    // accepts NewPage; only a non-cached page settles on DATA or
                                    // FULL_DATA.
                                    cache -> GabaPaginationScene.REFRESHING
                                    !hasMoreItems(nextPage) -> GabaPaginationScene.FULL_DATA
                                    else -> GabaPaginationScene.DATA
                                },
                                data = items,
                                nextPage = nextPage
                            )
                        }
                    }
                    else -> state
                }
                next(newState)
            }
            is PaginationInput.PageError -> {
                // A failed next-page load or refresh goes back to DATA, keeps its items and does
                // not store the error; only a failed first load records it.
                val newState = when (state.scene) {
                    GabaPaginationScene.NEXT_PAGE_PROGRESS -> state.copy(
                        scene = GabaPaginationScene.DATA,
                    )
                    GabaPaginationScene.REFRESHING -> state.copy(
                        scene = GabaPaginationScene.DATA,
                    )
                    GabaPaginationScene.EMPTY_PROGRESS -> state.copy(
                        scene = GabaPaginationScene.EMPTY_ERROR,
                        error = input.error
                    )
                    else -> state
                }
                // No command follows: DATA accepts a new LoadMore, and EMPTY_ERROR a Refresh or
                // Restart, to try again.
                next(state = newState)
            }
            is PaginationInput.SetInitialPage<*> -> next(state = initialState(initialPage = @Suppress("UNCHECKED_CAST") (input.page as Page))) { loadMore(it.nextPage) }
            else -> next(state)
        }
    }
    
    companion object {
        /**
         * SetInitialPage uses this with the default scene, which drops all loaded data, then
         * requests nextPage, which here equals initialPage.
         */
        fun <Data, Page : Any> initialState(initialPage: Page, scene: GabaPaginationScene = GabaPaginationScene.EMPTY_PROGRESS) = PaginationState<Data, Page>(
            initialPage = initialPage,
            scene = scene,
            nextPage = initialPage
        )
    }
}
