/*
 * Checks PaginationReducer's scene transitions with String items and Int page keys by calling
 * reduce directly. The load function records each requested page and returns a command keyed
 * "load". Because hasMoreItems holds for any page up to 3, a page past 3 ends the list. JUnit
 * builds a new instance for each test, so requested starts empty in each one.
 */
package com.dornemex.kmm.gaba.pagination

import com.dornemex.kmm.gaba.base.cmd.GabaCmd
import com.dornemex.kmm.gaba.base.cmd.cmd
import com.dornemex.kmm.gaba.base.cmd.toGabaKey
import com.dornemex.kmm.gaba.pagination.GabaPaginationScene.DATA
import com.dornemex.kmm.gaba.pagination.GabaPaginationScene.EMPTY
import com.dornemex.kmm.gaba.pagination.GabaPaginationScene.EMPTY_ERROR
import com.dornemex.kmm.gaba.pagination.GabaPaginationScene.EMPTY_PROGRESS
import com.dornemex.kmm.gaba.pagination.GabaPaginationScene.FULL_DATA
import com.dornemex.kmm.gaba.pagination.GabaPaginationScene.NEXT_PAGE_PROGRESS
import com.dornemex.kmm.gaba.pagination.GabaPaginationScene.REFRESHING
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class PaginationReducerTest {

    // pages are numbers; a page past 3 has no more items
    private val reducer = PaginationReducer<String, Int>(hasMoreItems = { it <= 3 })
    private val requested = mutableListOf<Int>()
    /**
     * Records the page and returns a command whose body ignores its two arguments and returns
     * null; tests read requested to see which pages reduce asked for.
     */
    private val load: (Int) -> GabaCmd<Unit> = { page -> requested += page; cmd(toGabaKey("load")) { _, _ -> null } }

    /**
     * Builds states with initialPage fixed at 1; data defaults to empty and nextPage to 1, which
     * is also how a state just after a restart looks.
     */
    private fun state(scene: GabaPaginationScene, data: List<String> = emptyList(), nextPage: Int = 1) =
        PaginationState<String, Int>(initialPage = 1, scene = scene, nextPage = nextPage, data = data)

    private fun reduce(state: PaginationState<String, Int>, input: PaginationInput) = reducer.reduce(state, input, load)

    @Test
    fun loadMoreActsOnlyWithDataShown() {
        val next = reduce(state(DATA, listOf("a"), nextPage = 2), PaginationInput.LoadMore)
        assertEquals(NEXT_PAGE_PROGRESS, next.state.scene)
        // The load asked for nextPage, 2, not the page after it.
        assertEquals(listOf(2), requested)
        assertEquals(state(FULL_DATA), reduce(state(FULL_DATA), PaginationInput.LoadMore).state)
        // A LoadMore while a page is already loading adds no command, so no second request goes
        // out.
        assertTrue(reduce(state(NEXT_PAGE_PROGRESS), PaginationInput.LoadMore).cmdList.isEmpty())
    }

    @Test
    fun newPageAppendsReplacesOrEnds() {
        // NewPage(3) appends its items and moves nextPage to 3, and the scene goes back to DATA
        // because hasMoreItems(3) still holds.
        val appended = reduce(state(NEXT_PAGE_PROGRESS, listOf("a", "b"), 2), PaginationInput.NewPage(3, listOf("c")))
        assertEquals(state(DATA, listOf("a", "b", "c"), 3), appended.state)
        // no more pages after 3
        assertEquals(FULL_DATA, reduce(state(NEXT_PAGE_PROGRESS, listOf("a"), 3), PaginationInput.NewPage(4, listOf("d"))).state.scene)
        // An empty page ends the list even where hasMoreItems would still allow more.
        assertEquals(FULL_DATA, reduce(state(NEXT_PAGE_PROGRESS, listOf("a"), 2), PaginationInput.NewPage(3, emptyList<String>())).state.scene)
        // a refresh replaces the data; a cached page keeps it refreshing
        assertEquals(state(DATA, listOf("x"), 2), reduce(state(REFRESHING, listOf("a")), PaginationInput.NewPage(2, listOf("x"))).state)
        assertEquals(REFRESHING, reduce(state(EMPTY_PROGRESS), PaginationInput.NewPage(2, listOf("x"), cache = true)).state.scene)
        assertEquals(EMPTY, reduce(state(EMPTY_PROGRESS), PaginationInput.NewPage(2, emptyList<String>())).state.scene)
    }

    @Test
    fun refreshRestartAndErrors() {
        assertEquals(REFRESHING, reduce(state(FULL_DATA, listOf("a"), 3), PaginationInput.Refresh).state.scene)
        assertEquals(EMPTY_PROGRESS, reduce(state(EMPTY_ERROR), PaginationInput.Refresh).state.scene)
        assertEquals(state(EMPTY_PROGRESS), reduce(state(DATA, listOf("a"), 3), PaginationInput.Restart).state)
        // Refresh, Refresh and Restart each requested the initial page, 1.
        assertEquals(listOf(1, 1, 1), requested)
        val error = IllegalStateException("offline")
        // A failed next page returns to DATA with its items and nextPage unchanged, so a later
        // LoadMore asks for the same page again.
        assertEquals(state(DATA, listOf("a"), 2), reduce(state(NEXT_PAGE_PROGRESS, listOf("a"), 2), PaginationInput.PageError(error)).state)
        assertEquals(error, reduce(state(EMPTY_PROGRESS), PaginationInput.PageError(error)).state.error)
        // a new initial page restarts the list from that page
        assertEquals(PaginationState<String, Int>(initialPage = 5, scene = EMPTY_PROGRESS, nextPage = 5), reduce(state(DATA, listOf("a"), 3), PaginationInput.SetInitialPage(5)).state)
        assertEquals(5, requested.last())
    }
}
