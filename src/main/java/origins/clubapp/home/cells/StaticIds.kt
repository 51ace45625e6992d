package origins.clubapp.home.cells

/**
 * Ids of the rows of the media blocks, one per category.
 */
object StaticIds {
    fun buildNewsSectionId(categoryId: String?) = "news_$categoryId"

    fun buildVideosSectionId(categoryId: String?) = "videos_$categoryId"

    fun buildAlbumsSectionId(categoryId: String?) = "albums_$categoryId"
}
