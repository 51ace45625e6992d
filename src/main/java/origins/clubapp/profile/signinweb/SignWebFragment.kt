/*
 * A full-screen dialog whose WebView loads the provider URL from the fragment arguments and checks
 * each navigation against the return URL from the same arguments. A match goes to
 * SignWebViewModel.processResponse. The toolbar button and any cancel of the dialog both end in
 * the view model's cancel. While the view exists, the view model state sets the toolbar title and
 * whether the blocking loader shows.
 */
package origins.clubapp.profile.signinweb

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.galvimex.coreui.databinding.CoreuiIncludeToolbarBinding
import com.galvimex.coreui.utils.extensions.setStringKMM
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import origins.clubapp.profile.R

/**
 * The provider's web page; once it goes to the return address, that address is handed over and
 * the page is not loaded.
 */
class SignWebFragment : DialogFragment() {

    /**
     * Resolved through Koin on first use, which happens in onViewCreated or onCancel, after the
     * fragment is attached.
     */
    private val viewModel by lazy { getViewModel<SignWebViewModel>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Material_Light_NoActionBar)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.sign_web_fragment, container, false)

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // requireArguments throws if the fragment was created without arguments, so instances must
        // come from newInstance.
        val returnUrl = requireArguments().getString(EXTRA_RETURN_URL).orEmpty()
        val toolbar = CoreuiIncludeToolbarBinding.bind(view.findViewById(R.id.toolbar))
        toolbar.navigationButton.isVisible = true
        // Cancelling the dialog also runs onCancel below, so the toolbar button reaches the view
        // model's cancel as well.
        toolbar.navigationButton.setOnClickListener { dialog?.cancel() }
        val loader = view.findViewById<View>(R.id.blockingLoaderView)
        view.findViewById<WebView>(R.id.webView).apply {
            settings.javaScriptEnabled = true
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    val url = request.url.toString()
                    // Returning false lets the WebView load the URL itself; only a URL that begins
                    // with the whole return URL, for example the return URL followed by a query
                    // string, is intercepted.
                    if (!url.startsWith(returnUrl)) return false
                    viewModel.processResponse(url)
                    return true
                }
            }
            // Only a fresh start requests the first page; when the fragment is recreated with
            // saved state, loadUrl is not called here.
            if (savedInstanceState == null) loadUrl(requireArguments().getString(EXTRA_URL).orEmpty())
        }
        // The collection runs in the view's lifecycle scope, so it ends when the view is destroyed
        // and starts again with the next view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect {
                toolbar.toolbarTitle.setStringKMM(it.title)
                loader.isVisible = it.scene.isRefreshing
            }
        }
    }

    /**
     * Runs for the toolbar button and for a back press on the dialog, and reports the cancel to
     * the store through the view model.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.cancel()
    }

    companion object {
        private const val EXTRA_URL = "url"
        private const val EXTRA_RETURN_URL = "return_url"

        /**
         * Packs both URLs into the arguments that onViewCreated reads; SignWebManager creates the
         * fragment this way.
         */
        fun newInstance(url: String, returnUrl: String) = SignWebFragment().apply {
            arguments = bundleOf(EXTRA_URL to url, EXTRA_RETURN_URL to returnUrl)
        }
    }
}
