package com.galvimex.components.views2.base.content

/**
 * The view a ContainerView shows for content.
 */
interface IContentView {
    fun setContentRefreshing(isRefreshing: Boolean) {}

    /**
     * Called by ContainerView with the listener of a pull to refresh.
     */
    fun setRefreshListener(listener: () -> Unit) {}
}
