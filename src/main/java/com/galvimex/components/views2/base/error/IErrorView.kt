package com.galvimex.components.views2.base.error

/**
 * The view a ContainerView shows for an error or an empty screen.
 */
interface IErrorView {
    fun setErrorRefreshing(isRefreshing: Boolean) {}

    /**
     * Called by ContainerView with the listener of a pull to refresh.
     */
    fun setRefreshListener(listener: () -> Unit) {}
}
