package origins.clubapp.profile.cfmontreal.signin

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.get
import com.galvimex.arch.extensions.getViewModelProvider
import com.galvimex.components.views2.base.content.IContentView
import com.galvimex.coreui.fragments.BaseContent3Fragment
import com.galvimex.coreui.utils.extensions.consumeTopInsets
import com.galvimex.coreui.views.SimpleContentView
import com.galvimex.kotlin.extensions.getColorInt
import com.dornemex.resources.entity.extensions.setLabelKMM
import org.koin.android.ext.android.get as getFromComponentCallbacks
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import origins.clubapp.navigation.base.NavigationContainerHolder
import origins.clubapp.navigation.base.findParentFlowFragment
import origins.clubapp.navigation.profile.AuthNavigator
import origins.clubapp.profile.R
import origins.clubapp.profile.cfmontreal.util.CfMontrealWebViewClient
import origins.clubapp.profile.databinding.SigninCfmontrealFragmentBinding
import origins.clubapp.shared.di.OriginsSharedDI
import origins.clubapp.shared.viewflow.home.ScreenAfterLogin
import origins.clubapp.shared.viewflow.profile.cfmontreal.signin.CfMontrealSignInFeatureOutput
import origins.clubapp.shared.viewflow.profile.cfmontreal.signin.CfMontrealSignInUiState

class CfMontrealLoginWebViewFragment :
    BaseContent3Fragment<CfMontrealSignInUiState, CfMontrealSignInFeatureOutput>(),
    KoinComponent {
    /**
     * Set only between createContentView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: SigninCfmontrealFragmentBinding? = null
    private val binding: SigninCfmontrealFragmentBinding
        get() = _binding ?: throw IllegalArgumentException("Required value was null.")

    /**
     * Resolved on first use, so it needs an attached parent flow fragment. The navigator's
     * container holder comes from that parent's ViewModel scope.
     */
    private val authNavigator: AuthNavigator by lazy {
        findParentFlowFragment().let {
            val authNavigator: AuthNavigator = getFromComponentCallbacks()
            authNavigator.apply {
                setNavigationContainerHolder(
                    it.getViewModelProvider().get<NavigationContainerHolder>()
                )
            }
        }
    }

    private val targetScreen: String?
        get() = arguments?.getString("target")

    private val targetId: String?
        get() = arguments?.getString("target_id")

    override fun createContentView(context: Context): IContentView {
        // requireView() means this must run after the fragment's root view exists. The parent only
        // supplies layout params, since the binding is not attached here.
        _binding = SigninCfmontrealFragmentBinding.inflate(
            LayoutInflater.from(context),
            requireView() as ViewGroup,
            false
        )
        return SimpleContentView(context, binding.root)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val webView = binding.webView
        setupWebViewSettings(webView)
        binding.toolbar.root.apply {
            consumeTopInsets()
            setBackgroundColor(requireContext().getColorInt(R.color.common_window_background))
        }
        binding.toolbar.navigationButton.apply {
            isVisible = true
            setOnClickListener {
                activity?.onBackPressed()
            }
        }
    }

    override fun createViewModel(): CfMontrealSignInViewModel =
        CfMontrealSignInViewModel(
            get<OriginsSharedDI>().provideCfMontrealSignInDI().provideSignInStore()
        )

    override fun onReceiveAction(action: CfMontrealSignInFeatureOutput) {
        when (action) {
            // Qualifio targets go back and hand the target to the caller instead of opening the
            // account screen. A null target opens the account.
            CfMontrealSignInFeatureOutput.OpenAccount -> if (targetScreen != ScreenAfterLogin.QUALIFIO_PORTAL.value &&
                targetScreen != ScreenAfterLogin.QUALIFIO_QUIZ.value
            ) {
                authNavigator.openAccountFromSignIn()
            } else {
                authNavigator.back()
                // Posted after back() under "signInRouteResultKey", so whichever screen the
                // navigator returns to receives the target and its id.
                setFragmentResult(
                    "signInRouteResultKey",
                    bundleOf("signInRouteTargetKey" to targetScreen, "target_id" to targetId)
                )
            }
        }
    }

    override val viewModel: CfMontrealSignInViewModel
        get() = super.viewModel as CfMontrealSignInViewModel

    override suspend fun onStateChanged(state: CfMontrealSignInUiState) {
        handleState(state.scene)
        binding.toolbar.toolbarTitle.setLabelKMM(state.title)
        // An empty URL is skipped, so a state without a URL leaves the current page loaded.
        if (state.urlToLoad.isEmpty().not()) {
            binding.webView.loadUrl(state.urlToLoad)
        }
    }

    override fun onRefresh() {
        /* NO-OP */
    }

    @SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
    fun setupWebViewSettings(webView: WebView) {
        webView.settings.apply {
            builtInZoomControls = true
            loadWithOverviewMode = true
            useWideViewPort = true
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            allowFileAccess = true
            cacheMode = WebSettings.LOAD_DEFAULT
        }
        // CookieManager is a process-wide singleton, so this setting affects every WebView in the
        // app, not just this one.
        CookieManager.getInstance().setAcceptCookie(true)
        webView.apply {
            // The client reads the portal URL, cookie name and return URL through the view model.
            // These follow the current state.
            webViewClient = CfMontrealWebViewClient(viewModel)
            webChromeClient = object : WebChromeClient() {}
        }
    }

    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    override fun onDestroyView() {
        // Destroyed while the binding is still set, because the binding getter throws once it is
        // cleared.
        binding.webView.destroy()
        _binding = null
        super.onDestroyView()
    }

    companion object {
        /**
         * Keys must match the ones read by targetScreen and targetId. Null values are stored, and
         * reading them back yields null.
         */
        fun getArguments(target: String? = null, targetId: String? = null) = bundleOf(
            "target" to target,
            "target_id" to targetId
        )
    }
}
