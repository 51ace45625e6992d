/*
 * Routes of the news screens. They cover the article, gallery and video lists of a category by its
 * id and name, article, album and video details, a single photo by its URL, and the gallery's
 * order picker.
 */
package origins.clubapp.navigation.news

import origins.clubapp.navigation.base.Navigator

interface NewsNavigator : Navigator {
    fun openArticlesList(categoryId: String, categoryName: String)
    fun openArticleDetails(articleId: String)
    fun openSimilarArticleDetails(articleId: String)
    fun openArticleDetailsFromList(articleId: String)
    fun openGalleryCategory(categoryId: String, categoryName: String)
    fun openGalleryAlbumVerticalPreview(albumId: String)
    /**
     * photoUrl may be null.
     */
    fun openGalleryAlbumHorizontalPreview(albumId: String, photoUrl: String?)
    fun openPhoto(url: String)
    fun openGalleryContentOrderPicker()
    fun openVideoList(categoryId: String, categoryName: String)
    fun openVideoDetails(videoId: String, categoryId: String?, categoryName: String)

    /**
     * Switches the bottom menu to the news tab.
     */
    fun openArticles()
}
