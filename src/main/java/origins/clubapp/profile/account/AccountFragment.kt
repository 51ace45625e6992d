/*
 * Shows the signed-in account: a toolbar with a back button, the email, a list of entries, and the
 * sign-out and delete buttons. Clicks go to the view model, and each state redraws the screen and
 * rebuilds the entry rows. Events from the view model either open screens through the
 * AccountNavigator tied to the parent flow fragment or show dialogs. A ShowDeleteDialog event
 * opens a dialog whose confirm button reports back through deleteConfirmed.
 */
package origins.clubapp.profile.account

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.lifecycle.get
import com.galvimex.arch.extensions.getViewModelProvider
import com.galvimex.components.views2.base.content.IContentView
import com.galvimex.coreui.databinding.CoreuiIncludeToolbarBinding
import com.galvimex.coreui.fragments.BaseContent3Fragment
import com.galvimex.coreui.utils.extensions.consumeTopInsets
import com.galvimex.coreui.utils.extensions.setLabel
import com.galvimex.coreui.views.SimpleContentView
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel
import origins.clubapp.navigation.base.findParentFlowFragment
import origins.clubapp.navigation.profile.AccountNavigator
import origins.clubapp.profile.R
import origins.clubapp.shared.viewflow.profile.account.AccountFeatureOutput
import origins.clubapp.shared.viewflow.profile.account.AccountUiState

/**
 * The signed-in user's hub: the account's entries, sign-out and deletion.
 */
class AccountFragment : BaseContent3Fragment<AccountUiState, AccountFeatureOutput>() {

    /**
     * Lazy, so the parent flow fragment is looked up at the first navigation rather than at
     * construction. The holder comes from that fragment's ViewModelProvider, so the navigator acts
     * on the flow's container.
     */
    private val navigator: AccountNavigator by lazy {
        get<AccountNavigator>().apply {
            setNavigationContainerHolder(findParentFlowFragment().getViewModelProvider(null).get())
        }
    }

    override val viewModel: AccountViewModel
        get() = super.viewModel as AccountViewModel

    override fun createViewModel(): AccountViewModel = getViewModel()

    override fun createContentView(context: Context): IContentView = SimpleContentView(context, R.layout.account_fragment)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(CoreuiIncludeToolbarBinding.bind(view.findViewById(R.id.toolbar))) {
            root.consumeTopInsets()
            toolbarTitle.setText(R.string.profile_account_title)
            navigationButton.isVisible = true
            // Back goes through the activity, so it behaves as the system back press.
            navigationButton.setOnClickListener { activity?.onBackPressed() }
        }
        view.findViewById<Button>(R.id.logout).setOnClickListener { viewModel.logoutClicked() }
        view.findViewById<Button>(R.id.delete).setOnClickListener { viewModel.deleteClicked() }
    }

    override suspend fun onStateChanged(state: AccountUiState) {
        handleState(state.scene)
        val view = requireView()
        // The blocking loader shows only while the scene refreshes.
        view.findViewById<View>(R.id.blockingLoaderView).isVisible = state.scene.isRefreshing
        view.findViewById<TextView>(R.id.email).text = state.email
        view.findViewById<Button>(R.id.logout).setLabel(state.logoutTitle)
        view.findViewById<Button>(R.id.delete).setLabel(state.deleteTitle)
        val items = view.findViewById<LinearLayout>(R.id.items)
        // Entries are rebuilt on each state, so removed or reordered items leave no rows behind.
        items.removeAllViews()
        state.items.forEach { item ->
            val row = LayoutInflater.from(requireContext()).inflate(R.layout.account_item, items, false) as TextView
            row.setLabel(item.title)
            // The icon is drawn at the start side, which is the right in right-to-left layouts,
            // with no other drawables.
            row.setCompoundDrawablesRelativeWithIntrinsicBounds(item.icon.imageResId, 0, 0, 0)
            row.setOnClickListener { viewModel.itemClicked(item.item) }
            items.addView(row)
        }
    }

    /**
     * Refresh does nothing on this screen.
     */
    override fun onRefresh() = Unit

    override fun onReceiveAction(action: AccountFeatureOutput) {
        when (action) {
            AccountFeatureOutput.OpenProfile -> navigator.openProfileFromAccount()
            AccountFeatureOutput.OpenWebViewProfile -> navigator.openWebViewProfile()
            is AccountFeatureOutput.OpenIdCard -> navigator.openIdCardFromAccount(
                action.name,
                action.surname,
                action.more.getString(requireContext()),
                action.title.getString(requireContext()),
                action.qrCode,
            )
            // The fake variant opens the ID card with no arguments.
            AccountFeatureOutput.OpenIdCardFake -> navigator.openIdCardFromAccount()
            AccountFeatureOutput.OpenTickets -> navigator.openTicketsFromAccount()
            AccountFeatureOutput.OpenBuyJersey -> navigator.openBuyJerseyFromAccount()
            AccountFeatureOutput.OpenChangePassword -> navigator.openChangePasswordFromAccount()
            is AccountFeatureOutput.ShowDeleteDialog -> AlertDialog.Builder(requireContext())
                .setTitle(action.title.getString(requireContext()))
                .setMessage(action.message.getString(requireContext()))
                .setPositiveButton(action.ok.getString(requireContext())) { _, _ -> viewModel.deleteConfirmed() }
                .setNegativeButton(action.cancel.getString(requireContext()), null)
                .show()
            is AccountFeatureOutput.ShowError -> AlertDialog.Builder(requireContext())
                .setTitle(action.title.getString(requireContext()))
                .setMessage(action.message.getString(requireContext()))
                .setNeutralButton(android.R.string.ok, null)
                .show()
            // Signing out closes this screen.
            AccountFeatureOutput.LoggedOut -> navigator.back()
        }
    }
}
