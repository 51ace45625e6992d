package origins.clubapp.shared.viewflow.base.viewmodel

/**
 * Lifecycle events of the screen, forwarded by observeGabaViewModel.
 */
interface LifecycleViewModel {
    fun onStart() {}
    fun onResume() {}
    fun onPause() {}
    fun onStop() {}
}
