/*
 * A NavHostFragment that puts its view in a NavigationContainerHolder kept in its own view model
 * store. The view is stored from view creation until the view is destroyed, and navigators find
 * the flow's NavController through it. findParentFlowFragment walks up the parent fragments, so
 * screens inside the flow can reach the same holder.
 */
package origins.clubapp.navigation.base

import android.os.Bundle
import android.view.View
import androidx.annotation.NavigationRes
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.galvimex.arch.extensions.getViewModelProvider

/**
 * Hosts one navigation graph; its NavigationContainerHolder gives navigators the flow's view.
 */
class FlowFragment : NavHostFragment() {

    /**
     * Looked up again on each access rather than kept in a field.
     */
    private val navigationContainerHolder: NavigationContainerHolder
        get() = getViewModelProvider().get(NavigationContainerHolder::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set after super, once the NavHostFragment's view and its NavController exist.
        navigationContainerHolder.setView(view)
    }

    override fun onDestroyView() {
        // Cleared before the view goes, so the holder no longer hands out a destroyed view;
        // NavigatorImpl then finds no NavController and does nothing.
        navigationContainerHolder.setView(null)
        super.onDestroyView()
    }

    companion object {
        /**
         * Copies the arguments that NavHostFragment.create builds for the graph, so the base class
         * uses that graph.
         */
        fun newInstance(@NavigationRes graphId: Int): FlowFragment =
            FlowFragment().apply { arguments = NavHostFragment.create(graphId).arguments }
    }
}

/**
 * The nearest FlowFragment holding this fragment.
 */
fun Fragment.findParentFlowFragment(): FlowFragment {
    // Starts at the direct parent, never this fragment itself, and stops at the first
    // FlowFragment.
    var fragment = parentFragment
    while (fragment != null && fragment !is FlowFragment) {
        fragment = fragment.parentFragment
    }
    // Throws IllegalStateException when no ancestor is a FlowFragment.
    return checkNotNull(fragment as? FlowFragment) { "$this is not in a flow" }
}
