/*
 * Events that drive the pagination reducer: a fetched page, possibly from cache, a load failure, a
 * new start page, and load-more, refresh or restart requests.
 */
package com.dornemex.kmm.gaba.pagination

interface PaginationInput {
    data class NewPage<out Data, out Page>(val nextPage: Page, val items: List<Data>, val cache: Boolean = false): PaginationInput
    data class PageError(val error: Throwable): PaginationInput
    data class SetInitialPage<out Page>(val page: Page): PaginationInput
    object LoadMore: PaginationInput
    object Refresh: PaginationInput
    object Restart: PaginationInput
}
