package origins.clubapp.navigation.base

import androidx.navigation.NavController
import androidx.navigation.Navigation

open class NavigatorImpl : Navigator {

    private var navigationContainerHolder: NavigationContainerHolder? = null

    fun getNavigationContainerHolder(): NavigationContainerHolder? = navigationContainerHolder

    override fun setNavigationContainerHolder(navigationContainerHolder: NavigationContainerHolder) {
        this.navigationContainerHolder = navigationContainerHolder
    }

    private val navController: NavController?
        get() = navigationContainerHolder?.getView()?.let { Navigation.findNavController(it) }

    override fun back(): Boolean = navController?.popBackStack() ?: false

    /**
     * Runs the navigation on the flow's NavController (given as receiver and as argument). Nothing
     * happens without a flow view, or when the action does not start from the current destination.
     */
    protected fun safeNavigate(navigation: NavController.(NavController) -> Unit) {
        val navController = navController ?: return
        try {
            navController.navigation(navController)
        } catch (e: IllegalArgumentException) {
            // The action or destination is unknown from the current destination, e.g. after a
            // double tap already navigated.
        }
    }
}
