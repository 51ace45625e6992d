/*
 * Runs the splash screen. SplashViewModel is created with whether a deep link was passed, then
 * started with the link itself. Countdown events update the number shown, ForceUpdate opens a
 * blocking dialog, and OpenMain hands the link to SplashNavigator. The fragment's view becomes the
 * navigator's container before start is called.
 */
package origins.clubapp.splash

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.galvimex.coreui.fragments.BaseGaba3Fragment
import com.galvimex.coreui.kmm.Gaba3UiStateViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import origins.clubapp.main.R
import origins.clubapp.navigation.base.NavigationContainerHolder
import origins.clubapp.navigation.splash.SplashNavigator
import origins.clubapp.shared.viewflow.splash.SplashOutputEvent

/**
 * The splash: the sponsor and its countdown (unless static: opened with a deep link), then the
 * forced update or the main screen. Its view is the navigation container of SplashNavigator.
 */
class SplashFragment : BaseGaba3Fragment<Unit, SplashOutputEvent>() {

    private val deepLink: String?
        get() = arguments?.getString(ARG_DEEPLINK)

    /**
     * Receives only whether a deep link exists; the link itself is passed in start.
     */
    private val splashViewModel: SplashViewModel by viewModel { parametersOf(deepLink != null) }
    private val navigator: SplashNavigator by inject()

    override val layoutId: Int = R.layout.splash_fragment

    override fun createViewModel(): Gaba3UiStateViewModel<Unit, *, SplashOutputEvent> = splashViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the holder outlives configuration changes while its view is
        // set again to each new view.
        val holder = ViewModelProvider(this).get(NavigationContainerHolder::class.java)
        holder.setView(view)
        navigator.setNavigationContainerHolder(holder)
        // The sponsor is hidden when the splash opens with a deep link.
        view.findViewById<View>(R.id.splashSponsor).isVisible = deepLink == null
        splashViewModel.start(deepLink)
    }

    override suspend fun onStateChanged(state: Unit) = Unit

    /**
     * The countdown is shown as plain seconds and skipped when there is no view.
     */
    override fun onReceiveAction(action: SplashOutputEvent) {
        when (action) {
            is SplashOutputEvent.Countdown ->
                view?.findViewById<TextView>(R.id.splashCountdownValue)?.text = action.secondsLeft.toString()
            is SplashOutputEvent.ForceUpdate -> showForceUpdate(action.marketUrl)
            is SplashOutputEvent.OpenMain -> navigator.openMain(action.deepLink)
        }
    }

    private fun showForceUpdate(marketUrl: String) {
        // The dialog cannot be cancelled, and back does not close it; its only button opens the
        // market URL and finishes the activity.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.force_update_title)
            .setMessage(R.string.force_update_mandatory)
            .setCancelable(false)
            .setPositiveButton(R.string.force_update_confirm) { _, _ ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl)))
                activity?.finish()
            }
            .show()
    }

    companion object {
        private const val ARG_DEEPLINK = "splash_deeplink"

        /**
         * A null link is stored as null, so deepLink reads null and the sponsor is shown.
         */
        fun newInstance(deepLink: String?) = SplashFragment().apply {
            arguments = bundleOf(ARG_DEEPLINK to deepLink)
        }
    }
}
