package com.galvimex.coreui.viewmodel.deeplink

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.dornemex.kmm.gaba.base.store.Store
import com.galvimex.coreui.kmm.Gaba3UiStateViewModel
import kotlinx.coroutines.launch
import origins.clubapp.shared.viewflow.deeplinks.DeepLinkUiState
import origins.clubapp.shared.viewflow.deeplinks.models.DeepLinkEntity

/**
 * The link the app was opened with (MainActivity's), kept in the activity's view models until the
 * screen it names clears it.
 */
class DeepLinkViewModel(
    store: Store<DeepLinkUiState, Unit>,
) : Gaba3UiStateViewModel<DeepLinkViewModel.DeepLinkStateUi, DeepLinkUiState, Unit>(store) {

    data class DeepLinkStateUi(val deepLink: DeepLinkEntity?)

    override fun mapUi(state: DeepLinkUiState): DeepLinkStateUi = DeepLinkStateUi(state.link)

    fun parseDeepLink(url: String) {
        storeState.parseDeepLink(url)
    }

    fun clearDeepLink() {
        storeState.clearDeepLink()
    }

    companion object {
        /**
         * The activity's view model, if the activity made one (MainActivity does).
         */
        @JvmStatic
        fun of(activity: FragmentActivity): DeepLinkViewModel? = try {
            ViewModelProvider(activity, NoNewViewModel).get(DeepLinkViewModel::class.java)
        } catch (e: NoViewModel) {
            null
        }

        private object NoNewViewModel : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T = throw NoViewModel()
        }

        private class NoViewModel : RuntimeException()

        /**
         * While the fragment's view is started, each waiting link is handed to it.
         */
        @JvmStatic
        fun observe(fragment: Fragment, receiver: (DeepLinkEntity) -> Unit) {
            val viewModel = fragment.activity?.let { of(it) } ?: return
            val owner = fragment.viewLifecycleOwner
            owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.state.collect { state -> state.deepLink?.let(receiver) }
                }
            }
        }
    }
}
