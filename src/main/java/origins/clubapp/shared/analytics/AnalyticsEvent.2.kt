package origins.clubapp.shared.analytics

// Analytics events of the home section: hero banners, stories, and the
// MOTM, predictor, trivia and Qualifio blocks.
sealed class AnalyticsEvent {

    /**
     * Sealed, so a when over Home must cover every subclass or use else.
     */
    sealed class Home : AnalyticsEvent() {
        /**
         * Events without data are singletons and compare equal only to themselves.
         */
        object StoriesPresented : Home()

        data class StoryClick(
            val storyId: String?,
            val title: String?
        ) : Home()

        data class HeroSponsor(val sponsorUrl: String?) : Home()

        /**
         * The match is nullable, so this event can be built without a loaded match.
         */
        data class HeroMatchCenter(val match: origins.clubapp.shared.domain.models.soccer.ScheduleMatchEntity?) : Home()

        data class HeroMOTM(val match: origins.clubapp.shared.domain.models.soccer.ScheduleMatchEntity?) : Home()

        data class HeroLive(val match: origins.clubapp.shared.domain.models.soccer.ScheduleMatchEntity?) : Home()

        data class HeroPredictor(val match: origins.clubapp.shared.domain.models.soccer.ScheduleMatchEntity?) : Home()

        data class HeroVideo(val video: origins.clubapp.shared.domain.models.media.video.VideoEntity?) : Home()

        data class HeroGallery(val album: origins.clubapp.shared.domain.models.media.gallery.GalleryEntity?) : Home()

        /**
         * Unlike the hero events, block events require a non-null match id.
         */
        data class PredictorBlockSponsor(val matchId: String) : Home()
        data class PredictorBlockBtn(val matchId: String) : Home()

        data class MotmBlockSponsor(val matchId: String) : Home()
        data class MotmBlockBtn(val matchId: String) : Home()

        object TriviaBlockBtn : Home()


        object QualifioBlockBtn : Home()
        object QualifioPortal : Home()

        object Standings : Home()
        object Profile : Home()
    }
}
