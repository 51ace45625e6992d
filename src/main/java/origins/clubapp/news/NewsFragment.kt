/*
 * Builds one pager page per tab from the tabs in the view model's state at view creation; that
 * list is not read again afterwards. Selection flows both ways. A page change reports its index to
 * the store through selectTab. A new selectedIndex in state moves the pager without animation. The
 * check in onStateChanged skips the index already shown, so a state update does not move the pager
 * again.
 */
package origins.clubapp.news

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.galvimex.coreui.fragments.BaseGaba3Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.androidx.viewmodel.ext.android.getViewModel
import origins.clubapp.articles.ArticlesFragment
import origins.clubapp.gallery.GalleryCategoriesFragment
import origins.clubapp.main.R
import origins.clubapp.shared.viewflow.news.models.NewsTab
import origins.clubapp.shared.viewflow.news.models.NewsUiState
import origins.clubapp.videos.VideosFragment

/**
 * The news tab: articles, videos and albums, one page each.
 */
class NewsFragment : BaseGaba3Fragment<NewsUiState, Unit>() {

    override val layoutId: Int = R.layout.news_fragment

    override val viewModel: NewsViewModel
        get() = super.viewModel as NewsViewModel

    override fun createViewModel(): NewsViewModel = getViewModel()

    /**
     * Looked up on each access; null before the view exists and after it is destroyed.
     */
    private val pager: ViewPager2? get() = view?.findViewById(R.id.newsPager)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A snapshot of the tabs taken once; both the adapter and the tab titles index into it.
        val tabs = viewModel.state.value.tabs
        val pager = view.findViewById<ViewPager2>(R.id.newsPager)
        // Bound to the view lifecycle, so the pages are recreated along with the view.
        pager.adapter = object : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
            override fun getItemCount(): Int = tabs.size

            override fun createFragment(position: Int): Fragment = when (tabs[position]) {
                NewsTab.ARTICLES -> ArticlesFragment()
                NewsTab.VIDEOS -> VideosFragment()
                NewsTab.GALLERY -> GalleryCategoriesFragment()
            }
        }
        // A tab tap shows its page at once: a page started during a smooth scroll could keep an
        // empty list, its layout request swallowed by the pager.
        TabLayoutMediator(view.findViewById<TabLayout>(R.id.newsTabs), pager, true, false) { tab, position ->
            tab.setText(
                when (tabs[position]) {
                    NewsTab.ARTICLES -> R.string.news_tab_articles
                    NewsTab.VIDEOS -> R.string.news_tab_videos
                    NewsTab.GALLERY -> R.string.news_tab_gallery
                }
            )
        }.attach()
        // Fires for swipes, tab taps and setCurrentItem calls, including the call made by
        // onStateChanged.
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewModel.selectTab(position)
            }
        })
    }

    override suspend fun onStateChanged(state: NewsUiState) {
        // Skips when the pager already shows that index or when the index is negative, such as -1,
        // and jumps without animation.
        pager?.takeIf { it.currentItem != state.selectedIndex && state.selectedIndex >= 0 }
            ?.setCurrentItem(state.selectedIndex, false)
    }

    /**
     * The news store sends no events.
     */
    override fun onReceiveAction(action: Unit) = Unit
}
