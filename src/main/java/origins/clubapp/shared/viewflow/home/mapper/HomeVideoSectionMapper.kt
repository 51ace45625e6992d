/*
 * Builds a VideoUi section straight from a VideosResult input. A null categoryId becomes an empty
 * string, a null categoryName gives a label with null text, and null videos give an empty list.
 * Each video is converted by VideosUiMapper.mapForList.
 */
package origins.clubapp.shared.viewflow.home.mapper

import origins.clubapp.shared.TextStyleResourceProvider
import origins.clubapp.shared.viewflow.base.models.LabelClubApp
import origins.clubapp.shared.viewflow.home.HomeInput
import origins.clubapp.shared.viewflow.videos.mappers.VideosUiMapper
import origins.clubapp.shared.viewflow.videos.models.VideoUi

class HomeVideoSectionMapper(
    private val textStyleProvider: TextStyleResourceProvider,
    private val videosMapper: VideosUiMapper,
) {
    fun mapFrom(result: HomeInput.Internal.VideosResult): VideoUi = VideoUi(
        categoryId = result.categoryId ?: "",
        title = LabelClubApp(result.categoryName?.uppercase(), textStyleProvider.commonSectionTitle),
        videos = result.videos?.map { videosMapper.mapForList(it) } ?: emptyList(),
    )
}
