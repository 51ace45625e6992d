/*
 * Shows a web page inside the app using a WebView, with the start URL and an optional style string
 * passed in through fragment arguments. In onViewCreated the fragment binds the views and reads
 * the arguments. It then installs a WebViewClient and loads the start URL. After each finished
 * page, the client passes the style string to loadUrl and hides the loader. On each navigation,
 * handleBackBtn shows the toolbar container only when the page differs from the start URL.
 */
package origins.clubapp.web_season.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import com.galvimex.coreui.databinding.CoreuiIncludeToolbarBinding
import com.galvimex.coreui.fragments.BaseFragment
import origins.clubapp.web_season.R
import origins.clubapp.web_season.databinding.WebSeasonWebviewContentFragmentBinding

class SeasonWebViewFragment : BaseFragment() {
    companion object {
        private const val EXTRA_URL = "webview_url"
        private const val EXTRA_JS_STYLES = "webview_js_styles"

        fun newInstance(url: String, jsStyles: String? = null): SeasonWebViewFragment {
            return SeasonWebViewFragment().apply {
                arguments = getArguments(url, jsStyles)
            }
        }

        /**
         * A null jsStyles is stored as null, so getString returns null and no style string is
         * loaded after pages finish.
         */
        fun getArguments(url: String, jsStyles: String? = null) = bundleOf(
            EXTRA_URL to url,
            EXTRA_JS_STYLES to jsStyles
        )
    }

    override val layoutId: Int = R.layout.web_season_webview_content_fragment
    private var _binding: WebSeasonWebviewContentFragmentBinding? = null
    /**
     * Throws if read before onViewCreated assigns _binding.
     */
    private val binding: WebSeasonWebviewContentFragmentBinding get() = _binding!!
    private var toolbarBinding: CoreuiIncludeToolbarBinding? = null
    var jsStyles: String? = null
    var initialUrl: String? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reuse the binding cached on the view, or create and cache it
        val tag = view.getTag(com.galvimex.components.adapter.R.id.composite_adapter_viewbinding_tag)
        _binding = if (tag == null) {
            WebSeasonWebviewContentFragmentBinding.bind(view).also {
                view.setTag(com.galvimex.components.adapter.R.id.composite_adapter_viewbinding_tag, it)
            }
        } else {
            tag as WebSeasonWebviewContentFragmentBinding
        }

        // The toolbar is found inside the fragment's own root view, so the layout must contain
        // R.id.toolbar.
        toolbarBinding = CoreuiIncludeToolbarBinding.bind(requireView().findViewById(R.id.toolbar))

        jsStyles = arguments?.getString(EXTRA_JS_STYLES)
        initialUrl = arguments?.getString(EXTRA_URL)

        toolbarBinding?.navigationButton?.visibility = View.VISIBLE
        // Hides the loader first, then steps back only if the WebView has history; on the first
        // page the tap just hides the loader.
        toolbarBinding?.navigationButton?.setOnClickListener {
            binding.loaderViewProgress.visibility = View.GONE
            if (binding.content.canGoBack()) {
                binding.content.goBack()
            }
        }

        binding.content.webChromeClient = WebChromeClient()
        binding.content.webViewClient = object : WebViewClient() {
            // Runs after each page load, including back navigations, so the toolbar state and the
            // style string are applied to every page.
            override fun onPageFinished(view: WebView?, url: String?) {
                handleBackBtn(url)
                jsStyles?.let {
                    view?.loadUrl(it)
                }
                super.onPageFinished(view, url)
                binding.loaderViewProgress.visibility = View.GONE
            }

            // Older overload. Both overloads keep the navigation in this WebView, so navigation
            // never leaves the app.
            @Suppress("DEPRECATION")
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                handleBackBtn(url)
                return false
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // If request is null, toString on the null url gives the string "null", which
                // differs from initialUrl, so the toolbar container is shown.
                handleBackBtn(request?.url.toString())
                return false
            }
        }
        // These are set before the first loadUrl below, so the first page already runs with them.
        binding.content.settings.javaScriptEnabled = true
        binding.content.settings.domStorageEnabled = true
        initialUrl?.let {
            binding.content.loadUrl(it)
        }
    }

    private fun handleBackBtn(url: String?) {
        toolbarBinding?.toolbarContainer?.visibility = if (url != null && url != initialUrl) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
