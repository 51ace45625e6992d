package origins.clubapp.main.navigation

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.galvimex.arch.extensions.getViewModelProvider
import com.galvimex.coreui.utils.extensions.activity
import origins.clubapp.article_details.ArticleDetailsFragment
import origins.clubapp.articles_list.ArticlesListFragment
import origins.clubapp.bottommenu.BottomMenuModel
import origins.clubapp.gallery.albums.GalleryAlbumsFragment
import origins.clubapp.galleryalbumdetails.horizontal.AlbumHorizontalPreviewFragment
import origins.clubapp.galleryalbumdetails.photo.PhotoFragment
import origins.clubapp.galleryalbumdetails.vertical.AlbumVerticalPreviewFragment
import origins.clubapp.main.R
import origins.clubapp.navigation.base.NavigatorImpl
import origins.clubapp.navigation.news.NewsNavigator
import origins.clubapp.shared.viewflow.mainmenu.models.BottomMenuType
import origins.clubapp.videos.category.VideosListFragment
import origins.clubapp.videos.details.VideoDetailsFragment

/**
 * One method per destination, so the function count grows with the navigation graph and the size
 * rule is silenced here.
 */
@SuppressWarnings("TooManyFunctions")
class NewsNavigatorImpl : NavigatorImpl(), NewsNavigator {

    /**
     * Resolved on every read rather than cached, so it follows whichever container holder is
     * currently set. It is null when there is no holder or no view.
     */
    private val activity: Activity?
        get() {
            val view = getNavigationContainerHolder()?.getView()
            return view?.context?.let { it.activity() }
        }

    override fun openArticlesList(categoryId: String, categoryName: String) {
        safeNavigate { navController ->
            navController.navigate(
                R.id.action_to_articlesListFragment,
                ArticlesListFragment.getArguments(categoryId, categoryName)
            )
        }
    }

    override fun openArticleDetails(articleId: String) {
        safeNavigate { navController ->
            navController.navigate(
                R.id.action_to_articleDetailsFragment,
                ArticleDetailsFragment.getArguments(articleId)
            )
        }
    }

    /**
     * Uses the details screen's own self action, so it resolves only while article details is the
     * current destination.
     */
    override fun openSimilarArticleDetails(articleId: String) {
        safeNavigate { navController ->
            navController.navigate(
                R.id.action_articlesDetailsFragment_self,
                ArticleDetailsFragment.getArguments(articleId)
            )
        }
    }

    /**
     * This action belongs to the articles list, so it resolves only while that list is the current
     * destination.
     */
    override fun openArticleDetailsFromList(articleId: String) {
        safeNavigate { navController ->
            navController.navigate(
                R.id.action_articlesListFragment_to_articleDetailsFragment,
                ArticleDetailsFragment.getArguments(articleId)
            )
        }
    }

    override fun openGalleryCategory(categoryId: String, categoryName: String) {
        safeNavigate { navController ->
            navController.navigate(
                R.id.action_to_albumsListFragment,
                GalleryAlbumsFragment.getArguments(categoryId, categoryName)
            )
        }
    }

    override fun openGalleryAlbumVerticalPreview(albumId: String) {
        safeNavigate { navController ->
            navController.navigate(
                R.id.action_to_albumPhotoPreview,
                AlbumVerticalPreviewFragment.createArguments(albumId)
            )
        }
    }

    /**
     * photoUrl may be null and is passed to the arguments unchanged.
     */
    override fun openGalleryAlbumHorizontalPreview(albumId: String, photoUrl: String?) {
        safeNavigate { navController ->
            navController.navigate(
                R.id.action_to_albumHorizontalPreview,
                AlbumHorizontalPreviewFragment.createArguments(albumId, photoUrl)
            )
        }
    }

    override fun openPhoto(url: String) {
        safeNavigate { navController ->
            navController.navigate(
                R.id.action_to_openPhoto,
                PhotoFragment.createArguments(url)
            )
        }
    }

    override fun openGalleryContentOrderPicker() {
        safeNavigate { navController ->
            navController.navigate(
                R.id.action_to_galleryContentOrder
            )
        }
    }

    override fun openVideoList(categoryId: String, categoryName: String) {
        safeNavigate {
            it.navigate(
                R.id.action_to_videosListFragment,
                VideosListFragment.getArguments(categoryId, categoryName)
            )
        }
    }

    /**
     * categoryId may be null, but categoryName is always required.
     */
    override fun openVideoDetails(videoId: String, categoryId: String?, categoryName: String) {
        safeNavigate {
            it.navigate(
                R.id.action_to_videoDetailsFragment,
                VideoDetailsFragment.getArguments(videoId, categoryId, categoryName)
            )
        }
    }

    /**
     * Does nothing unless the resolved activity is a FragmentActivity.
     */
    override fun openArticles() {
        (activity as? FragmentActivity)?.run {
            // The model is obtained through the activity's provider, not this navigator, so the
            // selection reaches the bottom menu observing it.
            val model = getViewModelProvider(null)[BottomMenuModel::class.java]
            model.selectItem(BottomMenuType.NEWS)
            // The NEWS tab is selected before leaving the current screen.
            back()
        }
    }
}
