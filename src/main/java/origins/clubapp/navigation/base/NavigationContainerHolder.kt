package origins.clubapp.navigation.base

import android.view.View
import androidx.lifecycle.ViewModel

/**
 * Kept in a FlowFragment's view model store: the flow's view while it exists, which holds the
 * flow's NavController.
 */
class NavigationContainerHolder : ViewModel() {
    private var view: View? = null

    fun getView(): View? = view

    fun setView(view: View?) {
        this.view = view
    }
}
