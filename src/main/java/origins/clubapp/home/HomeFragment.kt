/*
 * Home screen fragment: its view model is created with the number of hero scorers to show, and
 * each state update applies the scene, the cells, the profile button and the list's top padding.
 * onReceiveAction turns each output event into a navigator call, a calendar write or a web sign-in
 * request. The navigator comes from Koin on first use and is bound to the parent flow fragment's
 * navigation container holder at that point. Sign-in results arrive as fragment results on the
 * parent flow and are passed to the view model.
 */
package origins.clubapp.home

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.updatePadding
import com.galvimex.arch.extensions.getViewModelProvider
import com.galvimex.components.views2.content.IRecyclerContentView
import com.galvimex.coreui.fragments.BaseRecycler3Fragment
import com.galvimex.coreui.utils.extensions.writeToCalendar
import com.galvimex.coreui.views.ConstraintRecyclerContentView
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import origins.clubapp.home.databinding.HomeFragmentBinding
import origins.clubapp.navigation.base.NavigationContainerHolder
import origins.clubapp.navigation.base.findParentFlowFragment
import origins.clubapp.navigation.home.HomeNavigator
import origins.clubapp.profile.signinweb.di.SignWebManagerDI
import origins.clubapp.shared.viewflow.home.HomeOutputEvent
import origins.clubapp.shared.viewflow.home.ScreenAfterLogin
import origins.clubapp.shared.viewflow.qualifio.model.QualifioGameType

/**
 * The home tab: the blocks of the home sequence under a toolbar with the club's logo and the
 * profile button. A sign-in started from a quiz comes back here and reopens that quiz.
 */
class HomeFragment : BaseRecycler3Fragment<HomeStateUi, HomeOutputEvent>() {

    override val layoutId: Int = R.layout.home_base_fragment

    /**
     * Narrows the base view model; the cast holds because createViewModel returns a HomeViewModel.
     */
    override val viewModel: HomeViewModel get() = super.viewModel as HomeViewModel

    /**
     * Set only between onViewCreated and onDestroyView, so every later use checks for null.
     */
    private var binding: HomeFragmentBinding? = null

    /**
     * Lazy, so the holder lookup runs on the first navigation, when the parent flow fragment must
     * already be reachable.
     */
    private val navigator: HomeNavigator by lazy {
        getKoin().get<HomeNavigator>().apply {
            setNavigationContainerHolder(
                findParentFlowFragment().getViewModelProvider().get(NavigationContainerHolder::class.java)
            )
        }
    }

    private val signWebManagerDI: SignWebManagerDI by inject()

    override fun createViewModel(): HomeViewModel = getViewModel { parametersOf(HERO_GOALS_VISIBLE) }

    override fun createContentView(context: Context): IRecyclerContentView =
        ConstraintRecyclerContentView(context, R.layout.home_fragment).also { initRecycler(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = HomeFragmentBinding.bind(requireContentView() as View).apply {
            profile.setOnClickListener { viewModel.profileClick() }
        }
        // The listener is registered with the view's lifecycle on the parent flow fragment's child
        // fragment manager, so a result set there under this key arrives once the view is at least
        // STARTED; any target other than the two quiz values is ignored.
        findParentFlowFragment().childFragmentManager.setFragmentResultListener(SIGN_IN_RESULT_KEY, viewLifecycleOwner) { _, result ->
            when (result.getString(SIGN_IN_TARGET_KEY)) {
                // The target id may be null and is passed on unchanged.
                ScreenAfterLogin.QUALIFIO_QUIZ.value -> viewModel.qualifioQuiz(result.getString(SIGN_IN_TARGET_ID_KEY))
                ScreenAfterLogin.QUALIFIO_PORTAL.value -> viewModel.qualifioPortal()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared with the view so the binding does not keep its views.
        binding = null
    }

    override fun onRefresh() {
        viewModel.onRefresh()
    }

    override suspend fun onStateChanged(state: HomeStateUi) {
        handleState(state.scene)
        adapter?.submitList(state.cells)
        binding?.run {
            // A null icon hides the button and leaves its earlier image in place.
            profile.visibility = if (state.profileIcon != null) View.VISIBLE else View.GONE
            state.profileIcon?.let { profile.setImageResource(it.imageResId) }
            // Without a hero, the list is padded by the toolbar's height so its first row starts
            // below the toolbar; the height is read as currently laid out, so it is zero before
            // the first layout.
            contentRecyclerView.updatePadding(top = if (state.shouldConsiderNoHero) toolbarContainer.height else 0)
        }
    }

    override fun onReceiveAction(action: HomeOutputEvent) {
        // The context is taken first because several events carry labels that are resolved with
        // it, so every action, ScrollToTop included, requires the fragment to be attached.
        val context = requireContext()
        when (action) {
            // Does nothing once the view is gone.
            HomeOutputEvent.ScrollToTop -> binding?.contentRecyclerView?.scrollToPosition(0)
            HomeOutputEvent.OpenAccount -> navigator.openAccount()
            is HomeOutputEvent.OpenArticle -> navigator.openArticleDetails(action.articleId)
            is HomeOutputEvent.OpenArticleCategory ->
                navigator.openArticlesList(action.categoryId, action.categoryName.getString(context))
            is HomeOutputEvent.OpenGallery -> navigator.openGalleryAlbumVerticalPreview(action.albumId)
            is HomeOutputEvent.OpenGalleryCategory ->
                navigator.openGalleryCategory(action.categoryId, action.categoryName.getString(context))
            is HomeOutputEvent.OpenVideo ->
                navigator.openVideoDetails(action.videoId, action.categoryId, action.categoryName?.getString(context).orEmpty())
            is HomeOutputEvent.OpenVideoCategory ->
                navigator.openVideoList(action.categoryId, action.categoryName.getString(context))
            is HomeOutputEvent.AddToCalendar -> writeToCalendar(action.calendarEvent)
            is HomeOutputEvent.BuyTickets -> navigator.openWebUrl(action.url, getString(R.string.schedule_buy_ticket))
            is HomeOutputEvent.OpenAds -> navigator.openAds(action.url)
            HomeOutputEvent.OpenStandings -> navigator.openStandings()
            // Always opens with the HOME game type.
            HomeOutputEvent.OpenQualifio -> navigator.openQualifio(QualifioGameType.HOME)
            is HomeOutputEvent.OpenQualifioQuiz -> navigator.openWebUrlWithScheme(action.url, action.title, action.scheme)
            is HomeOutputEvent.OpenQualifioPortal -> navigator.openWebUrlWithScheme(action.url, action.title, action.scheme)
            is HomeOutputEvent.OpenSignInNative -> navigator.openSignInNative(action.screenAfterLogin, action.targetId)
            is HomeOutputEvent.OpenSignInWeb -> signWebManagerDI.signWebManager?.requestLink()
            is HomeOutputEvent.OpenMontrealWebView -> navigator.openMontrealWebView(action.screenAfterLogin, action.targetId)
            HomeOutputEvent.OpenTrivia -> navigator.openTrivia()
            is HomeOutputEvent.OpenMatchCenter -> navigator.openMatchCenter(action.matchId, action.isFutureMatch, action.tab)
            is HomeOutputEvent.OpenStorylyUrl -> navigator.openWebUrl(action.url, action.title)
        }
    }

    companion object {
        /**
         * Scorers shown per side on the hero before the "more goals" mark.
         */
        private const val HERO_GOALS_VISIBLE = 4
        /**
         * Keys of the sign-in result bundle; they must match the ones used by whoever sets that
         * result.
         */
        private const val SIGN_IN_RESULT_KEY = "signInRouteResultKey"
        private const val SIGN_IN_TARGET_KEY = "signInRouteTargetKey"
        private const val SIGN_IN_TARGET_ID_KEY = "target_id"
    }
}
