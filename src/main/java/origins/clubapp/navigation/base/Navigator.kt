package origins.clubapp.navigation.base

/**
 * Navigates in the flow whose NavigationContainerHolder it is given.
 */
interface Navigator {
    fun setNavigationContainerHolder(navigationContainerHolder: NavigationContainerHolder)

    /**
     * Pops the flow's back stack; false when there was nothing to pop.
     */
    fun back(): Boolean
}
