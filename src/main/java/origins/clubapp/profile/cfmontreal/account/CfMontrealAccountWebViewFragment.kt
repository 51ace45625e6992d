/*
 * Opens a page in a WebView with JavaScript on and the view model's CfMontrealWebViewClient, under
 * a toolbar whose back button goes to the activity. Each state sets the toolbar title. The first
 * state with a non-empty URL sets the stored cookie for the portal and loads that URL once. There
 * is nothing to refresh and there are no events.
 */
package origins.clubapp.profile.cfmontreal.account

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.core.view.isVisible
import com.dornemex.resources.entity.extensions.setLabelKMM
import com.galvimex.components.views2.base.content.IContentView
import com.galvimex.coreui.databinding.CoreuiIncludeToolbarBinding
import com.galvimex.coreui.fragments.BaseContent3Fragment
import com.galvimex.coreui.utils.extensions.consumeTopInsets
import com.galvimex.coreui.views.SimpleContentView
import org.koin.androidx.viewmodel.ext.android.getViewModel
import origins.clubapp.profile.R
import origins.clubapp.profile.cfmontreal.util.CfMontrealWebViewClient
import origins.clubapp.shared.viewflow.profile.cfmontreal.account.CfMontrealAccountUiState

/**
 * The CF Montréal portal's account page, opened with the stored session cookie; a new cookie the
 * portal sets on its return page is stored in turn.
 */
class CfMontrealAccountWebViewFragment : BaseContent3Fragment<CfMontrealAccountUiState, Unit>() {

    override val viewModel: CfMontrealAccountViewModel
        get() = super.viewModel as CfMontrealAccountViewModel

    override fun createViewModel(): CfMontrealAccountViewModel = getViewModel()

    override fun createContentView(context: Context): IContentView = SimpleContentView(context, R.layout.signin_cfmontreal_fragment)

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(CoreuiIncludeToolbarBinding.bind(view.findViewById(R.id.toolbar))) {
            root.consumeTopInsets()
            navigationButton.isVisible = true
            navigationButton.setOnClickListener { activity?.onBackPressed() }
        }
        view.findViewById<WebView>(R.id.webView).apply {
            settings.javaScriptEnabled = true
            // The client gets the view model, which supplies the portal URL, cookie name and
            // return URL from the current state and takes tokens for getProfileInfo.
            webViewClient = CfMontrealWebViewClient(viewModel)
        }
    }

    override suspend fun onStateChanged(state: CfMontrealAccountUiState) {
        handleState(state.scene)
        // The toolbar is rebound on each state to reach its title view.
        CoreuiIncludeToolbarBinding.bind(requireView().findViewById(R.id.toolbar)).toolbarTitle.setLabelKMM(state.title)
        val webView = requireView().findViewById<WebView>(R.id.webView)
        // The WebView's url stays null until its first load, so later states neither reload nor
        // reset the page. An empty URL waits for a later state.
        if (state.urlToLoad.isNotEmpty() && webView.url == null) {
            // The cookie is set before loadUrl so the first request carries it; a null cookie sets
            // none.
            state.cookie?.let { CookieManager.getInstance().setCookie(state.portalUrl, it) }
            webView.loadUrl(state.urlToLoad)
        }
    }

    override fun onRefresh() = Unit

    override fun onReceiveAction(action: Unit) = Unit
}
