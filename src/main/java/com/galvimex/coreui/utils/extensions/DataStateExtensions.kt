/*
 * Extensions that move a BaseDataState between its loading, refresh, error, no-data and content
 * scenes, and derive new states from its content. handleLoading, handleError and handleContent all
 * decide through isContentShown, so content already on screen is kept during a background refresh
 * or failure. map and combineLatest build a new content LiveData but share the refresh, error and
 * scene LiveData with the source, so scene changes apply to both. toCells builds on map to turn a
 * paged result into list cells with a trailing loader or error cell.
 */
package com.galvimex.coreui.utils.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.coreui.pagination.LastElementState
import com.galvimex.coreui.pagination.PageContent
import com.galvimex.coreui.pagination.cells.ErrorCell
import com.galvimex.coreui.pagination.cells.LoaderCell
import com.galvimex.coreui.viewmodel.BaseDataState
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.net.UnknownServiceException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.TimeoutCancellationException

/**
 * With visible content and no forced reload only the refresh indicator shows; otherwise the full
 * loading scene replaces the content.
 */
fun <T> BaseDataState<T>.handleLoading(forceReload: Boolean) {
    if (!forceReload && isContentShown()) {
        showRefresh(true)
    } else {
        showLoadingScene()
    }
}

fun <T> BaseDataState<T>.handleError(error: Throwable?, forceReload: Boolean) {
    // Coroutine cancellation must propagate instead of being shown as an error
    if (error is CancellationException && error !is TimeoutCancellationException && error::class.java.`package`?.name == "kotlinx.coroutines") throw error
    // The refresh indicator always stops; the error scene replaces content only when reloading was
    // forced or no content was shown.
    showRefresh(false)
    if (forceReload || !isContentShown()) {
        showErrorScene(errorDescription = noDataMessage)
    }
}

fun <T> BaseDataState<T>.handleContent(data: T) {
    // Null or an empty collection leads to the no-data scene; see isEmpty.
    if (data.isEmpty) {
        showNoDataScene()
    } else {
        showContentScene(data)
    }
}

fun BaseDataState<*>.isContentShown(): Boolean = sceneData.value == BaseDataState.Scene.CONTENT
fun <T> BaseDataState<T>.hasData(): Boolean = contentData.value?.isEmpty == false
/**
 * True for null or an empty collection; any other non-null value, even an empty string, counts as
 * non-empty.
 */
val Any?.isEmpty: Boolean
    get() {
        return if (this is Collection<*>) {
            isEmpty()
        } else {
            this == null
        }
    }

val Throwable?.isInternetConnectionException: Boolean
    get() = this is UnknownHostException || this is UnknownServiceException || this is SocketTimeoutException


/**
 * The block receives each new source value along with the previous mapped output, so a mapping can
 * build on its earlier result.
 */
fun <FROM, TO> BaseDataState<FROM>.map(block: (from: FROM, to: TO?) -> TO?): BaseDataState<TO> {
    return MediatorLiveData<TO?>()
        .also {
            it.addSource(contentData) { data ->
                it.value = block(data, it.value)
            }
        }
        .let { newContentLiveData ->
            BaseDataState<TO?>(newContentLiveData, swipeRefreshIsRefreshingData, errorContentData, sceneData)
        }
}

/**
 * Emits only once both sources have a non-null latest value. When either becomes null, a non-null
 * output is cleared to null first; for example, if a is a list and b is still null, nothing is
 * emitted until b arrives.
 */
fun <A, B, C> BaseDataState<A>.combineLatest(b: LiveData<B>, block: (Pair<A, B>) -> C?): BaseDataState<C> {
    val newContentData = MediatorLiveData<C>()

    var latestA: A? = null
    var latestB: B? = null

    newContentData.addSource(contentData) {
        if (it == null && newContentData.value != null) {
            newContentData.value = null
        }
        latestA = it
        val _a = latestA
        val _b = latestB
        if (_a != null && _b != null) {
            newContentData.value = block(Pair(_a, _b))
        }
    }

    newContentData.addSource(b) {
        if (it == null && newContentData.value != null) {
            newContentData.value = null
        }
        latestB = it
        val _a = latestA
        val _b = latestB
        if (_a != null && _b != null) {
            newContentData.value = block(Pair(_a, _b))
        }
    }

    return BaseDataState(newContentData, swipeRefreshIsRefreshingData, errorContentData, sceneData)
}

/**
 * A null page maps to an empty list. Three items with a LOADING last element give four cells, the
 * last a LoaderCell; ERROR appends an ErrorCell that calls retryListener.
 */
fun <T> BaseDataState<PageContent<T>>.toCells(mapper: (List<T>) -> List<Cell<*>>, retryListener: () -> Unit): BaseDataState<List<Cell<*>>> {
    return this.map { pageContent, _ ->
        pageContent ?: return@map emptyList()
        val cells: List<Cell<*>> = mapper(pageContent.content)
        when (pageContent.lastElementState) {
            LastElementState.LOADING -> cells + LoaderCell()
            LastElementState.ERROR -> cells + ErrorCell(retryListener)
            else -> cells
        }
    }
}
