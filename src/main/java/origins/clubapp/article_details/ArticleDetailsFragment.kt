/*
 * Shows one news article. The view model is created with the article id from the fragment
 * arguments and fetches the article, and each state it emits is drawn by onStateChanged into the
 * header image, sponsor row, title, subtitle, category line, similar-articles block and an HTML
 * body in a WebView. One-shot events arrive in onReceiveAction and become a share chooser or
 * navigator calls. onViewCreated must run before any state is drawn, since it sets the binding
 * that every later method reads, and it also installs the scroll listener that fades a compact
 * toolbar in over the header.
 */
package origins.clubapp.article_details

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.graphics.ColorUtils
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.core.widget.NestedScrollView
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

import com.galvimex.arch.extensions.getViewModelProvider
import com.galvimex.components.views2.base.content.IContentView
import com.galvimex.coreui.fragments.BaseContent3Fragment
import com.galvimex.coreui.utils.ImageType
import com.galvimex.coreui.utils.getImageUrl
import com.galvimex.coreui.utils.extensions.doOnApplyWindowInsets
import com.galvimex.coreui.utils.extensions.isNightMode
import com.galvimex.coreui.utils.extensions.load
import com.galvimex.coreui.utils.extensions.setLabel
import com.galvimex.coreui.utils.extensions.setStringKMM
import com.galvimex.coreui.utils.extensions.topCrop
import com.galvimex.coreui.views.SimpleContentView
import com.galvimex.kotlin.extensions.getColorInt

import kotlin.math.absoluteValue

import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

import origins.clubapp.article_details.databinding.ArticleDetailsFragmentBinding
import origins.clubapp.navigation.base.NavigationContainerHolder
import origins.clubapp.navigation.base.findParentFlowFragment
import origins.clubapp.navigation.news.NewsNavigator
import origins.clubapp.shared.utils.WebUtils
import origins.clubapp.shared.viewflow.articles.details.ArticleDetailOutputEvent
import origins.clubapp.shared.viewflow.articles.details.models.ArticleDetailsUi

class ArticleDetailsFragment :
    BaseContent3Fragment<ArticleDetailViewModel.ArticleDetailStateUi, ArticleDetailOutputEvent>() {

    private var _binding: ArticleDetailsFragmentBinding? = null

    /**
     * Resolved lazily on first use, when the fragment must be attached. The navigator from Koin is
     * given the NavigationContainerHolder from the parent flow fragment's view models, so its
     * navigation goes through that flow's container.
     */
    private val navigator by lazy {
        val parentFragment = findParentFlowFragment()
        getKoin().get<NewsNavigator>().apply {
            setNavigationContainerHolder(
                parentFragment.getViewModelProvider().get(NavigationContainerHolder::class.java)
            )
        }
    }

    private val webUtils by inject<WebUtils>()

    override val viewModel: ArticleDetailViewModel
        get() = super.viewModel as ArticleDetailViewModel

    /**
     * The article id, which is null when no arguments were set, is passed to the view model's Koin
     * definition as its parameter.
     */
    override fun createViewModel(): ArticleDetailViewModel = getViewModel {
        parametersOf(getArticleId())
    }

    /**
     * Reads the key that getArguments writes, so screens opening this one must build their
     * arguments with getArguments.
     */
    private fun getArticleId(): String? = arguments?.getString(EXTRA_ARTICLE)

    /**
     * Throws if read before onViewCreated has set _binding.
     */
    private val binding: ArticleDetailsFragmentBinding
        get() = _binding!!

    override fun createContentView(context: Context): IContentView =
        SimpleContentView(
            context,
            R.layout.article_details_fragment
        )

    override fun onRefresh() = loadData()

    /**
     * Without an article id nothing is requested, so a refresh leaves the screen unchanged.
     */
    private fun loadData() {
        if (getArticleId() != null) {
            viewModel.getData()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reuse the binding cached on the view's tag, or create and cache it
        val tag = view.getTag(com.galvimex.components.adapter.R.id.composite_adapter_viewbinding_tag)
        _binding = if (tag == null) {
            ArticleDetailsFragmentBinding.bind(view).also {
                view.setTag(com.galvimex.components.adapter.R.id.composite_adapter_viewbinding_tag, it)
            }
        } else {
            tag as ArticleDetailsFragmentBinding
        }

        binding.burgerIcon.setOnClickListener {
            requireActivity().onBackPressed()
        }

        with(binding.content) {
            settings.apply {
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                domStorageEnabled = true
            }
            webChromeClient = WebChromeClient()
            // Each navigation the loaded page requests is sent to a custom tab and true is
            // returned, so the WebView does not load the target itself.
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest
                ): Boolean {
                    webUtils.openCustomTab(request.url.toString())
                    return true
                }

                // Older WebView versions call only this String overload, so it repeats the
                // request-based handling.
                @Deprecated("Deprecated in Java")
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    webUtils.openCustomTab(url)
                    return true
                }
            }
        }
        // Data is requested only after the binding and WebView are set up, which the drawing of
        // the resulting state relies on.
        loadData()

        binding.toolbarContainer.doOnApplyWindowInsets { _, insets, _ ->
            val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Pads the toolbar by the top system-bar inset so its content sits below the status
            // bar; the insets are returned unchanged for other listeners.
            binding.toolbarContainer.updatePadding(top = systemBarsInsets.top)
            insets
        }

        // Fade the toolbar in as the header scrolls out of view
        binding.scrollView.setOnScrollChangeListener { _: NestedScrollView, _, scrollY, _, _ ->
            var alpha =
                (scrollY.toFloat() / (binding.header.height - binding.toolbarContainer.height)).absoluteValue
            // Alpha is the scroll offset divided by the header height minus the toolbar height.
            // With a 600 px header, a 100 px toolbar and scrollY 250, alpha is 0.5 and the
            // background alpha is 127. Values above 0.8 snap to opaque and values below 0.2 snap
            // to transparent, so scrollY 450 (0.9) gives 255 and scrollY 50 (0.1) gives 0.
            if (alpha > 0.8F) {
                alpha = 1.0F
            }
            if (alpha < 0.2F) {
                alpha = 0F
            }
            binding.toolbarContainer.setBackgroundColor(
                ColorUtils.setAlphaComponent(
                    requireContext().getColorInt(R.color.common_window_background),
                    (255 * alpha).toInt()
                )
            )
            binding.toolbarContent.alpha = alpha
            // At zero alpha the toolbar content is GONE, so it takes no touches while invisible.
            binding.toolbarContent.visibility = if (alpha > 0F) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    override fun onReceiveAction(action: ArticleDetailOutputEvent) {
        when (action) {
            is ArticleDetailOutputEvent.OpenShare -> {
                // The title and link go on separate lines, and a null part is dropped, so title
                // "Match" with link "u" gives two lines, while a missing title gives just "u".
                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(
                        Intent.EXTRA_TEXT,
                        listOfNotNull(action.share.title, action.share.shareUrl).joinToString(separator = "\n")
                    )
                }
                // A null context, as when the fragment is detached, skips the share.
                context?.startActivity(Intent.createChooser(shareIntent, null))
            }

            is ArticleDetailOutputEvent.OpenSimilarArticle -> {
                navigator.openSimilarArticleDetails(action.articleId)
            }

            is ArticleDetailOutputEvent.OpenSimilarMore -> {
                // The category name is resolved to a string with requireContext, so this throws if
                // the fragment is detached.
                navigator.openArticlesList(
                    action.categoryId,
                    action.categoryName.getString(requireContext())
                )
            }
        }
    }

    /**
     * Set once the screen has been left for the article list, so it is left only once.
     */
    private var leftForArticles = false

    /**
     * An error or empty scene still runs handleState and updateUi after navigating to the article
     * list, which happens once.
     */
    override suspend fun onStateChanged(state: ArticleDetailViewModel.ArticleDetailStateUi) {
        if ((state.scene.isError || state.scene.isEmpty) && !leftForArticles) {
            leftForArticles = true
            navigator.openArticles()
        }
        handleState(state.scene)
        updateUi(state.articleDetailsUi)

        // The similar block is shown only when a category name exists and is marked visible.
        binding.similarContent.isVisible = state.similarCategoryName?.isVisible == true
        binding.similarTitle.setLabel(state.similarCategoryName)
        // The listener is replaced on each state so it uses that state's category id; with no id
        // the click does nothing.
        binding.more.setOnClickListener {
            state.similarCategoryId?.let {
                viewModel.moreClick(it)
            }
        }
        binding.similar.setData(state.similarContent)
    }

    /**
     * Draws one article. A null article passes null or empty values to each view, and the sponsor
     * row is hidden because hideSponsor is then not false.
     */
    private fun updateUi(data: ArticleDetailsUi?) {
        if (context != null) {
            binding.image.topCrop(
                getImageUrl(
                    requireContext(),
                    data?.pictureUrl ?: "",
                    ImageType.NEWS_DETAILS
                ),
                R.drawable.news_media_details_placeholder
            )
        }
        // The logo follows the current night mode, picking the dark or light theme icon.
        data?.sponsor?.let { sponsor ->
            context?.let { ctx ->
                binding.sponsorLogo.load(
                    if (ctx.isNightMode) {
                        sponsor.darkThemeIcon
                    } else {
                        sponsor.lightThemeIcon
                    },
                    rounded = true
                )
            }

            // The sponsor row gets a click listener only when the sponsor has a URL, which opens
            // in a custom tab.
            sponsor.url?.let { url ->
                binding.sponsor.setOnClickListener {
                    webUtils.openCustomTab(url)
                }
            }
        }
        binding.sponsor.isVisible = data?.hideSponsor == false
        binding.title.setLabel(data?.title, true)

        // The subtitle, its divider and its padding are shown or hidden together.
        if (data?.subtitle?.isVisible == true) {
            binding.subtitle.setLabel(data.subtitle, true)
            binding.subtitle.visibility = View.VISIBLE
            binding.subdivider.visibility = View.VISIBLE
            binding.subpadding.visibility = View.VISIBLE
        } else {
            binding.subtitle.visibility = View.GONE
            binding.subdivider.visibility = View.GONE
            binding.subpadding.visibility = View.GONE
        }

        // Reads the style markup from the web_content_style.html asset, passing a text style and
        // three color resources, so the body text uses those theme values.
        val webText = webUtils.readHtmlFromAssetsWithTextAttributes(
            requireContext(),
            resources,
            "web_content_style.html",
            R.style.TextStyleCommonDetailsContentText,
            R.color.app_primary,
            R.color.common_details_content_text,
            R.color.common_card_background
        )

        // The page is the html tag, then the style markup, then the article content inside body;
        // null content gives an empty body.
        val webTextBuilder = StringBuilder("<html>")
            .append(webText)
            .append("<body>")
            .append(data?.content ?: "")
            .append("</body> </html>")

        // Force dark is set only where the WebView supports it: on in night mode, off in day or
        // undefined mode, following the app configuration.
        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                Configuration.UI_MODE_NIGHT_YES -> {
                    WebSettingsCompat.setForceDark(
                        binding.content.settings,
                        WebSettingsCompat.FORCE_DARK_ON
                    )
                }

                Configuration.UI_MODE_NIGHT_NO,
                Configuration.UI_MODE_NIGHT_UNDEFINED,
                -> WebSettingsCompat.setForceDark(
                    binding.content.settings,
                    WebSettingsCompat.FORCE_DARK_OFF
                )
            }
        }
        // The check covers the whole page, style markup included. When it finds the player host
        // name, the page gets that host as its base URL, which the embedded player's relative
        // references resolve against; otherwise the base is null.
        val baseUrl =
            if (webTextBuilder.contains("brightcove")) "https://players.brightcove.net/" else null
        binding.content.loadDataWithBaseURL(
            baseUrl,
            webTextBuilder.toString(),
            "text/html; charset=utf-8",
            ENCODING,
            null
        )

        binding.category.setLabel(data?.categoryDate)
        // Both share buttons call shareArticle only when this update had an article, since each
        // listener captures this update's data.
        binding.share.setOnClickListener {
            data?.let {
                viewModel.shareArticle()
            }
        }
        binding.toolbarShare.setOnClickListener {
            data?.let {
                viewModel.shareArticle()
            }
        }
        binding.toolbarText.setStringKMM(data?.title?.text)
    }

    companion object {
        private const val ENCODING = "UTF-8"
        private const val EXTRA_ARTICLE = "article"
        private const val MIME_TYPE = "text/html; charset=utf-8"

        /**
         * Builds the arguments this fragment expects, storing the id under the key getArticleId
         * reads.
         */
        fun getArguments(articleId: String) = bundleOf(
            EXTRA_ARTICLE to articleId
        )
    }
}
