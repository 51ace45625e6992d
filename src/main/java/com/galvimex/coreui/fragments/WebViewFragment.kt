/*
 * Fragment that loads a URL from its arguments in a WebView with JavaScript and DOM storage on,
 * under a toolbar showing the given title and a back button. Page navigation goes through a
 * WebViewClient: links matching isGamingDeepLink are handed to the system as a view intent and the
 * fragment backs out, while all other links load in place. Callers build it with newInstance or
 * getArguments, which put the URL, title and optional scheme into the argument bundle read back in
 * onViewCreated and isGamingDeepLink.
 */
package com.galvimex.coreui.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.galvimex.coreui.R
import com.galvimex.coreui.databinding.CommonWebviewContentFragmentBinding
import com.galvimex.coreui.databinding.CoreuiIncludeToolbarBinding
import com.galvimex.coreui.utils.extensions.consumeTopInsets

class WebViewFragment : BaseFragment() {

    companion object {
        private const val GAMING = "gaming"
        private const val MORE = "more"

        private const val EXTRA_URL = "webview_url"
        private const val EXTRA_TOOLBAR_TITLE = "webview_toolbar_title"
        private const val EXTRA_DEEPLINK_SCHEME = "webview_scheme"

        /**
         * A null title leaves the toolbar title empty; a null scheme lets the deep-link check
         * accept any scheme.
         */
        fun getArguments(
            url: String,
            title: String?,
            scheme: String? = null
        ) = bundleOf(
            EXTRA_URL to url,
            EXTRA_TOOLBAR_TITLE to title,
            EXTRA_DEEPLINK_SCHEME to scheme,
        )

        fun newInstance(
            url: String,
            title: String?,
            scheme: String?
        ): WebViewFragment {
            val fragment = WebViewFragment()
            fragment.arguments = getArguments(url, title, scheme)
            return fragment
        }
    }

    override val layoutId: Int
        get() = R.layout.common_webview_content_fragment

    private var _binding: CommonWebviewContentFragmentBinding? = null
    /**
     * Throws IllegalStateException if read before onViewCreated has set the binding.
     */
    private val binding get() = checkNotNull(_binding)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reuse the binding cached on the view, or create and cache it
        val tag = view.getTag(com.galvimex.components.adapter.R.id.composite_adapter_viewbinding_tag)
        _binding = if (tag == null) {
            CommonWebviewContentFragmentBinding.bind(view).also {
                view.setTag(com.galvimex.components.adapter.R.id.composite_adapter_viewbinding_tag, it)
            }
        } else {
            tag as CommonWebviewContentFragmentBinding
        }
        // The toolbar is bound separately, from the included view with id toolbar.
        val toolbarBinding = CoreuiIncludeToolbarBinding.bind(view.findViewById(R.id.toolbar))

        toolbarBinding.toolbarContainer.isVisible = true

        toolbarBinding.toolbarTitle.text = arguments?.getString(EXTRA_TOOLBAR_TITLE)
        toolbarBinding.navigationButton.isVisible = true

        toolbarBinding.toolbarContainer.consumeTopInsets()

        // The back button goes to the activity's back handling, not the WebView's page history.
        toolbarBinding.navigationButton.setOnClickListener { requireActivity().onBackPressed() }

        binding.content.webChromeClient = WebChromeClient()
        binding.content.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Hides the loader once a page finishes; nothing here shows it again.
                binding.loaderViewProgress.isVisible = false
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // Returning true stops the WebView from loading the deep link itself; false lets
                // it load the URL in place.
                if (isGamingDeepLink(request?.url)) {
                    processDeepLink(request?.url)
                    return true
                }

                return false
            }
        }

        val webSettings = binding.content.settings
        webSettings.javaScriptEnabled = true //turn on JavaScript
        webSettings.domStorageEnabled = true //turn on DOM storage

        //Then load the url
        arguments?.getString(EXTRA_URL)?.let { binding.content.loadUrl(it) }
    }

    /**
     * Matches when the host is "more" and the path with every slash removed equals "gaming", so
     * //more/gaming and //more/gaming/ both match. When a scheme was given, the URI must have it;
     * a null URI or path gives false.
     */
    fun isGamingDeepLink(uri: Uri?): Boolean {
        uri ?: return false
        val scheme = arguments?.getString(EXTRA_DEEPLINK_SCHEME)
        if (scheme != null && uri.scheme != scheme) return false

        val host = uri.host
        // Any exception while reading the path becomes null, so the comparison below fails.
        val subPath = try {
            uri.encodedPath
        } catch (ex: Exception) {
            null
        }?.replace(
            "/",
            ""
        )
        return host == MORE && subPath == GAMING
    }

    /**
     * The back press after startActivity leaves this screen, as the navigation button does.
     */
    private fun processDeepLink(uri: Uri?) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = uri
        startActivity(intent)
        requireActivity().onBackPressed()
    }
}
