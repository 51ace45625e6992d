/*
 * Connects the web sign-in store to whichever activity is current. init starts two collectors on a
 * main-thread scope, one for state and one for output events. Each output then opens, dismisses or
 * replaces the SignWebFragment, which is found again by its tag. Nothing is shown until init has
 * been called. requestLink only forwards to the store's current state.
 */
package origins.clubapp.profile.signinweb

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.dornemex.kmm.gaba.base.store.Store
import com.galvimex.coreui.utils.web.ActivityHolder
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import origins.clubapp.profile.R
import origins.clubapp.shared.viewflow.profile.signweb.SignWebFeatureOutput
import origins.clubapp.shared.viewflow.profile.signweb.SignWebUiState

/**
 * The web sign-in for the whole app: shows the provider's page over the current activity and
 * takes the session it returns with.
 */
class SignWebManager(
    private val activityHolder: ActivityHolder,
    val store: Store<SignWebUiState, SignWebFeatureOutput>,
) {
    /**
     * MainScope runs the collectors on the main thread, where fragment transactions and dialogs
     * must run.
     */
    private val scope = MainScope()

    fun init() {
        // The state is collected with an empty body, which only keeps it subscribed for as long as
        // the scope lives.
        scope.launch { store.state.asFlow().collect { } }
        scope.launch { store.outputEvents.asFlow().collect(::onOutput) }
    }

    /**
     * Opens the sign-in page, or with [isEdit] the page where the account is edited.
     */
    fun requestLink(isEdit: Boolean = false) = store.state.value.requestLink(isEdit)

    private fun onOutput(output: SignWebFeatureOutput) {
        // An output that arrives while the current activity is missing or is not a
        // FragmentActivity is dropped.
        val activity = activityHolder.activity as? FragmentActivity ?: return
        val shown = activity.supportFragmentManager.findFragmentByTag(TAG) as? DialogFragment
        when (output) {
            is SignWebFeatureOutput.OpenLink -> if (shown == null) {
                SignWebFragment.newInstance(output.url, output.returnUrl).show(activity.supportFragmentManager, TAG)
            }
            // dismissAllowingStateLoss still works after the activity has saved its state, where a
            // plain dismiss would throw.
            SignWebFeatureOutput.Close -> shown?.dismissAllowingStateLoss()
            // Closes any page that is shown, then shows an alert whose single OK button has no
            // listener and only dismisses it.
            SignWebFeatureOutput.ShowError -> {
                shown?.dismissAllowingStateLoss()
                AlertDialog.Builder(activity)
                    .setTitle(R.string.profile_signin_error_signin_title)
                    .setMessage(R.string.profile_signin_error_signin_message)
                    .setNeutralButton(android.R.string.ok, null)
                    .show()
            }
        }
    }

    companion object {
        private const val TAG = "signWeb"
    }
}
