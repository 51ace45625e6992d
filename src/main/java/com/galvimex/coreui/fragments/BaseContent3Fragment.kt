/*
 * Base fragment that shows a ContainerView switching among content, error and loader views, and
 * maps scene state onto it. In onViewCreated it adds the subclass's content view to the container
 * and routes the container's refresh listener to onRefresh. After that, subclasses call
 * handleState or handlePaginationScene with each new scene. The view accessors look the container
 * up again from the fragment's view on every read, so they are null before a view exists or after
 * it is gone.
 */
package com.galvimex.coreui.fragments

import android.content.Context
import android.os.Bundle
import android.view.View
import com.galvimex.components.views2.base.container.ContainerView
import com.galvimex.components.views2.base.content.IContentView
import com.galvimex.components.views2.base.error.IErrorView
import com.galvimex.components.views2.base.loader.ILoaderView
import com.galvimex.coreui.R
import com.galvimex.coreui.viewmodel.ResourceErrorMessage
import com.galvimex.coreui.views.ScrolledErrorView
import com.dornemex.kmm.gaba.pagination.GabaPaginationScene
import origins.clubapp.shared.viewflow.base.hasContent
import origins.clubapp.shared.viewflow.base.isEmpty
import origins.clubapp.shared.viewflow.base.isEmptyLoading
import origins.clubapp.shared.viewflow.base.isError
import origins.clubapp.shared.viewflow.base.isRefreshing
import origins.clubapp.shared.viewflow.base.Scene

abstract class BaseContent3Fragment<State, OutputEvent> : BaseGaba3Fragment<State, OutputEvent>() {

    override val layoutId: Int = R.layout.common_fragment_content

    val containerView: ContainerView?
        get() = view?.findViewById(R.id.mainContainerView)
    open val contentView: IContentView?
        get() = containerView?.contentView
    open val errorView: IErrorView?
        get() = containerView?.errorView
    open val loaderView: ILoaderView?
        get() = containerView?.loaderView

    /**
     * The require variants throw IllegalStateException when the view is absent, while the nullable
     * accessors used elsewhere simply skip the call.
     */
    protected open fun requireContainerView() = checkNotNull(containerView)

    protected open fun requireContentView() = checkNotNull(contentView)

    protected open fun requireErrorView() = checkNotNull(errorView)

    protected open fun requireLoaderView() = checkNotNull(loaderView)

    /**
     * Returning null skips adding a content view.
     */
    protected abstract fun createContentView(context: Context): IContentView?

    protected abstract fun onRefresh()

    /**
     * A message is set only when the error view is a ScrolledErrorView; any other error view is
     * still shown, but no message text is set on it.
     */
    private val scrollableErrorView: ScrolledErrorView?
        get() = errorView as? ScrolledErrorView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = view.context
        createContentView(context)?.let { contentView ->
            requireContainerView().addViews(contentView)
        }
        requireContainerView().setRefreshListener { onRefresh() }
    }

    /**
     * Both views get the refreshing state, whichever one ends up shown.
     */
    protected fun handleState(scene: Scene) {
        contentView?.setContentRefreshing(scene.isRefreshing)
        errorView?.setErrorRefreshing(scene.isRefreshing)

        // Branches are tried in order, so content wins: a scene that has content and is also an
        // error still shows content. If no branch matches, the container keeps whatever it showed
        // before.
        when {
            scene.hasContent -> containerView?.showContent()

            scene.isError -> {
                containerView?.showError()
                scrollableErrorView?.setErrorMessage(ResourceErrorMessage(R.string.common_error))
            }

            scene.isEmpty -> {
                containerView?.showError()
                scrollableErrorView?.setErrorMessage(ResourceErrorMessage(R.string.common_no_data))
            }

            scene.isEmptyLoading -> containerView?.showLoader()

            scene.isInitial -> containerView?.showLoader()
        }
    }

    protected fun handlePaginationScene(scene: GabaPaginationScene) {
        contentView?.setContentRefreshing(scene.isRefreshing())
        errorView?.setErrorRefreshing(scene.isRefreshing())

        // Same order as handleState but with no initial-state branch; when nothing matches, the
        // current view stays.
        when {
            scene.hasContent -> containerView?.showContent()

            scene.isError() -> {
                containerView?.showError()
                scrollableErrorView?.setErrorMessage(ResourceErrorMessage(R.string.common_error))
            }

            scene.isEmpty() -> {
                containerView?.showError()
                scrollableErrorView?.setErrorMessage(ResourceErrorMessage(R.string.common_no_data))
            }

            scene.isEmptyLoading() -> containerView?.showLoader()
        }
    }
}
