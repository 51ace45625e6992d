/*
 * Loaded items of a paged list, with the scene shown, the last error, and the initial and next
 * page values.
 */
package com.dornemex.kmm.gaba.pagination

data class PaginationState<Data, Page>(
    val initialPage: Page,
    val scene: GabaPaginationScene,
    val nextPage: Page,
    val data: List<Data> = emptyList(),
    val error: Throwable? = null,
)

enum class GabaPaginationScene { EMPTY, EMPTY_PROGRESS, EMPTY_ERROR, DATA, NEXT_PAGE_PROGRESS, FULL_DATA, REFRESHING }
