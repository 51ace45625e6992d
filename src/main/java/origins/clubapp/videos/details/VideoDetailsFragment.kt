/*
 * Shows one video's details: an embedded YouTube player, title, category and duration labels, an
 * HTML description in a WebView, and a list of similar videos. The argument bundle built by
 * getArguments supplies the ids that createViewModel passes to the view model. onViewCreated binds
 * the views, sets up insets and orientation, then asks the view model to refresh. Each new state
 * goes through onStateChanged into the views, and view-model events reach onReceiveAction for
 * navigation and sharing. Rotating to landscape moves the player into the activity's content view
 * with immersive flags; back in landscape forces portrait until the sensor listener reports
 * portrait again.
 */
package origins.clubapp.videos.details

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR
import android.content.res.Configuration
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewClientCompat
import androidx.webkit.WebViewFeature
import com.galvimex.arch.extensions.getViewModelProvider
import com.galvimex.components.views2.base.content.IContentView
import com.galvimex.coreui.fragments.BaseContent3Fragment
import com.galvimex.coreui.utils.extensions.doOnApplyWindowInsets
import com.galvimex.coreui.utils.extensions.setLabel
import com.galvimex.coreui.views.SimpleContentView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import origins.clubapp.navigation.base.NavigationContainerHolder
import origins.clubapp.navigation.base.findParentFlowFragment
import origins.clubapp.navigation.news.NewsNavigator
import origins.clubapp.shared.utils.WebUtils
import origins.clubapp.shared.viewflow.videos.details.VideoDetailOutputEvent
import origins.clubapp.shared.viewflow.videos.models.VideoDetailsUi
import origins.clubapp.videos.R
import origins.clubapp.videos.databinding.VideoDetailsFragmentBinding
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class VideoDetailsFragment :
    BaseContent3Fragment<VideoDetailViewModel.VideoDetailStateUi, VideoDetailOutputEvent>() {

    /**
     * Non-null only between onViewCreated and onDestroyView; the binding getter below uses !!, so
     * touching it outside that window throws.
     */
    private var _binding: VideoDetailsFragmentBinding? = null

    /**
     * Resolved lazily on first use, so the parent flow fragment is looked up only when an event
     * actually navigates; the navigator is attached to the holder owned by that parent's view
     * model provider.
     */
    private val navigator: NewsNavigator by lazy {
        val flowFragment = findParentFlowFragment()
        val newsNavigator = getKoin().get<NewsNavigator>()
        newsNavigator.setNavigationContainerHolder(
            flowFragment.getViewModelProvider(null).get(NavigationContainerHolder::class.java)
        )
        newsNavigator
    }

    private val webUtils: WebUtils by inject()

    /**
     * Created disabled; onBackPressed enables it, and the callback set in onViewCreated disables
     * it again once portrait is reported.
     */
    private val orientationListener: VideoOrientationListener by lazy {
        VideoOrientationListener(requireContext()).apply {
            disable()
        }
    }

    /**
     * Captured in onViewCreated before any flags change, and restored when the configuration
     * returns to portrait.
     */
    private var initialActivityFlags: Int = 0

    /**
     * Keeps the player from being initialised more than once per view; onDestroyView resets it so
     * a recreated view initialises its own player.
     */
    private var isPlayerInitialized = false

    private val iFramePlayerOptions: IFramePlayerOptions = IFramePlayerOptions.Builder()
        .rel(0)
        .controls(1)
        .ivLoadPolicy(3)
        .build()

    // Immersive fullscreen flags used while the player fills the screen in landscape
    private val flags = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_FULLSCREEN or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION

    /**
     * These three getters read the arguments on every call and return null if the fragment was
     * created without the bundle from getArguments.
     */
    private val videoId: String?
        get() = arguments?.getString(EXTRA_VIDEO)

    private val categoryId: String?
        get() = arguments?.getString(EXTRA_CATEGORY_ID)

    private val categoryName: String?
        get() = arguments?.getString(EXTRA_CATEGORY_NAME)

    /**
     * Fullscreen is not stored separately; it is read from the current orientation each time.
     */
    private val isFullScreen: Boolean
        get() = requireContext().resources.configuration.orientation == ORIENTATION_LANDSCAPE

    override val viewModel: VideoDetailViewModel
        get() = super.viewModel as VideoDetailViewModel

    /**
     * A missing video id or category name becomes an empty string, while categoryId is passed on
     * as nullable.
     */
    override fun createViewModel(): VideoDetailViewModel = getViewModel {
        parametersOf(videoId ?: "", categoryId, categoryName ?: "")
    }

    override fun createContentView(context: Context): IContentView =
        SimpleContentView(context, R.layout.video_details_fragment)

    override fun onRefresh() {
        loadVideo()
    }

    private fun loadVideo() {
        viewModel.refresh()
    }

    private val binding: VideoDetailsFragmentBinding
        get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read before anything here changes the window flags, so the original state is what gets
        // saved.
        initialActivityFlags = requireActivity().window.decorView.systemUiVisibility
        // Sensor orientation lets the screen follow the device, which is what moves the player
        // between the embedded and fullscreen layouts.
        requireActivity().requestedOrientation = SCREEN_ORIENTATION_SENSOR
        // Reuse the binding cached on the view, or create and cache it
        val tag = view.getTag(com.galvimex.components.adapter.R.id.composite_adapter_viewbinding_tag)
        val viewBinding = if (tag == null) {
            VideoDetailsFragmentBinding.bind(view).also {
                view.setTag(com.galvimex.components.adapter.R.id.composite_adapter_viewbinding_tag, it)
            }
        } else {
            tag as VideoDetailsFragmentBinding
        }
        // Replaces the player's default UI with the layout video_empty_layout.
        viewBinding.youtubePlayerView.inflateCustomPlayerUi(R.layout.video_empty_layout)
        _binding = viewBinding

        with(binding.root) {
            // Adds the top inset to the root's existing top padding; the toolbar below instead
            // sets its top padding to the inset alone.
            doOnApplyWindowInsets { v, insets, padding ->
                v.updatePadding(top = padding.top + insets.systemWindowInsetTop)
                insets
            }
        }
        // Ties the player to the view lifecycle, not the fragment's, since the player lives only
        // as long as this view.
        viewLifecycleOwner.lifecycle.addObserver(binding.youtubePlayerView)
        // Only a portrait reading acts: the listener switches itself off and hands orientation
        // back to the sensor, so the user can rotate into fullscreen again.
        orientationListener.orientationListener = {
            if (it == Orientation.PORTRAIT) {
                orientationListener.disable()
                requireActivity().requestedOrientation = SCREEN_ORIENTATION_SENSOR
            }
        }
        binding.burgerIcon.setOnClickListener {
            requireActivity().onBackPressed()
        }
        binding.toolbarContainer.doOnApplyWindowInsets { _, insets, _ ->
            binding.toolbarContainer.updatePadding(top = insets.systemWindowInsetTop)
            insets
        }
        // Settings and the link client must be in place before loadVideo leads to the first HTML
        // load.
        initWebView(binding.content)
        loadVideo()
    }

    /**
     * Category names are resolved against the context; when the fragment is detached an empty
     * string is passed instead.
     */
    override fun onReceiveAction(action: VideoDetailOutputEvent) {
        when (action) {
            is VideoDetailOutputEvent.OpenSimilarMore -> navigator.openVideoList(
                action.categoryId,
                context?.let { action.categoryName.getString(it) } ?: ""
            )
            is VideoDetailOutputEvent.OpenSimilarVideo -> navigator.openVideoDetails(
                action.videoId,
                action.categoryId,
                context?.let { action.categoryName.getString(it) } ?: ""
            )
            is VideoDetailOutputEvent.OpenShare -> {
                // title.orEmpty() is never null, so only shareUrl can be dropped: a title
                // "Highlights" with a null url shares "Highlights", and a null title with a url
                // shares a newline followed by the url.
                val sendIntent: Intent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(
                        Intent.EXTRA_TEXT,
                        listOfNotNull(
                            action.shareData.title.orEmpty(),
                            action.shareData.shareUrl
                        )
                            .joinToString("\n")
                    )
                }

                // No chooser is started when the fragment has no context.
                context?.let {
                    val shareIntent = Intent.createChooser(sendIntent, null)
                    it.startActivity(shareIntent)
                }
            }
        }
    }

    /**
     * Consumes back only in landscape: it forces portrait and enables the listener, which later
     * restores sensor rotation. In portrait it returns false, so back proceeds normally.
     */
    override fun onBackPressed(): Boolean {
        var handled = false
        if (isFullScreen) {
            requireActivity().requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
            orientationListener.enable()
            handled = true
        }
        return handled
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        (binding.youtubePlayerView.parent as ViewGroup).removeView(binding.youtubePlayerView)
        if (newConfig.orientation == ORIENTATION_LANDSCAPE) {
            // Move the player into the activity content so it covers the whole screen
            requireActivity().findViewById<ViewGroup>(android.R.id.content).addView(
                binding.youtubePlayerView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            requireActivity().window.decorView.systemUiVisibility = flags
        } else {
            // Puts the player back into its slot in the fragment layout.
            binding.videoContainer.addView(
                binding.youtubePlayerView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            requireActivity().window.decorView.systemUiVisibility = initialActivityFlags
        }
        // Called again after every configuration change, so the setup in initWebView must be safe
        // to repeat.
        initWebView(binding.content)
    }

    /**
     * Any link the description tries to open goes to webUtils.openCustomTab, and returning true
     * keeps the WebView from navigating away from the loaded HTML.
     */
    private fun initWebView(webView: WebView) {
        webView.settings.apply {
            allowContentAccess = true
            cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            javaScriptCanOpenWindowsAutomatically = true
            javaScriptEnabled = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        }
        webView.webViewClient = object : WebViewClientCompat() {
            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String
            ): Boolean {
                webUtils.openCustomTab(url)
                return true
            }
        }

        webView.onResume()
    }

    /**
     * Stops the listener and locks portrait before the view goes away, so a later screen is not
     * left rotating or in landscape.
     */
    override fun onDestroyView() {
        orientationListener.disable()
        requireActivity().requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
        super.onDestroyView()
        _binding = null
        isPlayerInitialized = false
    }

    /**
     * Runs for every emitted state; details are applied only when present, while the similar-video
     * section is refreshed every time.
     */
    override suspend fun onStateChanged(state: VideoDetailViewModel.VideoDetailStateUi) {
        handleState(state.scene)
        state.videosDetailsUi?.let {
            updateUi(it)
        }
        // Shown only when similarCategoryName exists and its isVisible is true; a null name hides
        // the section.
        binding.similarContent.isVisible = state.similarCategoryName?.isVisible == true
        binding.similarTitle.setLabel(state.similarCategoryName)
        // Rebound on each state so the click uses the latest similarCategoryId; with a null id the
        // click does nothing.
        binding.more.setOnClickListener {
            val categoryId = state.similarCategoryId
            if (categoryId != null) {
                viewModel.moreClick(categoryId)
            }
        }
        binding.similar.setData(state.similarContent)
    }

    /**
     * Accepts null even though onStateChanged passes a non-null value; every field read falls back
     * to null or empty.
     */
    private fun updateUi(data: VideoDetailsUi?) {
        with(binding) {
            title.setLabel(data?.title)
            category.setLabel(data?.categoryDate)
            duration.setLabel(data?.duration)
            // Starts the video from 0 seconds once the player is ready; with no id the player
            // stays empty. The player is initialised with the first details only, as it can be
            // initialised once.
            if (!isPlayerInitialized) {
                isPlayerInitialized = true
                youtubePlayerView.initialize(
                    object : AbstractYouTubePlayerListener() {
                        override fun onReady(youTubePlayer: YouTubePlayer) {
                            data?.id?.let {
                                youTubePlayer.loadVideo(it, 0f)
                            }
                        }
                    },
                    true,
                    iFramePlayerOptions
                )
            }
            // Assembles the page as the opening tag, styled markup read from the
            // web_content_style.html asset with the given text style and colours, then the
            // description in the body; a null description gives an empty body.
            val htmlText = buildString {
                append("<html>")
                append(
                    webUtils.readHtmlFromAssetsWithTextAttributes(
                        requireContext(),
                        resources,
                        "web_content_style.html",
                        R.style.TextStyleCommonDetailsContentText,
                        R.color.app_primary,
                        R.color.common_details_content_text,
                        R.color.common_card_background
                    )
                )
                append("<body>")
                append(data?.description.orEmpty())
                append("</body> </html>")
            }

            // Sharing is triggered only if details were present when this listener was last bound.
            share.setOnClickListener {
                data?.let {
                    viewModel.shareVideo()
                }
            }
            // Dark rendering follows the app's night mode; any other value of the night mask
            // leaves the WebView setting as it was.
            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                val nightModeFlags: Int =
                    resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
                when (nightModeFlags) {
                    Configuration.UI_MODE_NIGHT_YES -> {
                        WebSettingsCompat.setForceDark(
                            content.settings,
                            WebSettingsCompat.FORCE_DARK_ON
                        );
                    }
                    Configuration.UI_MODE_NIGHT_NO, Configuration.UI_MODE_NIGHT_UNDEFINED -> {
                        WebSettingsCompat.setForceDark(
                            content.settings,
                            WebSettingsCompat.FORCE_DARK_OFF
                        )
                    }
                }
            }
            // The page is loaded from the string itself with a null base URL, so nothing is
            // fetched to obtain the document.
            content.loadDataWithBaseURL(
                null,
                htmlText,
                MIME_TYPE,
                ENCODING,
                null
            )
        }
    }

    companion object {
        private const val MIME_TYPE = "text/html; charset=utf-8"
        private const val ENCODING = "UTF-8"

        private const val EXTRA_VIDEO = "video"
        private const val EXTRA_CATEGORY_ID = "category_id"
        private const val EXTRA_CATEGORY_NAME = "category_name"

        /**
         * The keys here are the ones the getters above read, so both sides must change together.
         */
        fun getArguments(videoId: String, categoryId: String?, categoryName: String): Bundle {
            return bundleOf(
                EXTRA_VIDEO to videoId,
                EXTRA_CATEGORY_ID to categoryId,
                EXTRA_CATEGORY_NAME to categoryName
            )
        }
    }
}
