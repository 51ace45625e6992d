package origins.clubapp.season

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import origins.clubapp.shared.viewflow.season.models.SeasonTabType

/**
 * Held by the activity: other screens ask the season screen to show one of its tabs.
 */
class SeasonTabUpdateViewModel : ViewModel() {
    private val requestTab = MutableLiveData<SeasonTabType>()

    val requestTabLiveData: LiveData<SeasonTabType> get() = requestTab

    fun requestTab(tab: SeasonTabType) {
        requestTab.value = tab
    }
}
