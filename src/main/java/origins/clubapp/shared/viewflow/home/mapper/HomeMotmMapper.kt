/*
 * Builds the man-of-the-match home block from its config info and the match it belongs to. Only
 * the match's finished flag changes the result. It switches the status text and the button text,
 * and it hides the countdown. The countdown target is always the match start time.
 */
package origins.clubapp.shared.viewflow.home.mapper

import com.dornemex.resources.entity.uppercase
import origins.clubapp.shared.StringResourceProvider
import origins.clubapp.shared.TextStyleResourceProvider
import origins.clubapp.shared.domain.models.home.MotmInfo
import origins.clubapp.shared.domain.models.soccer.ScheduleMatchEntity
import origins.clubapp.shared.viewflow.base.models.LabelClubApp
import origins.clubapp.shared.viewflow.home.model.HomeMotmUi
import origins.clubapp.shared.viewflow.home.model.SponsorUi

/**
 * The man-of-the-match block, built like the predictor's: before and during the match the
 * countdown shows; after it the post-match texts.
 */
class HomeMotmMapper(
    private val rp: StringResourceProvider,
    private val textStyleProvider: TextStyleResourceProvider,
) {
    /**
     * A missing background image becomes empty. A missing sponsor still gives a SponsorUi, with
     * both fields null. The sponsor title is the man-of-the-match tab string upper-cased, the same
     * string the button shows before the match finishes.
     */
    fun map(info: MotmInfo, match: ScheduleMatchEntity): HomeMotmUi = HomeMotmUi(
        backgroundImage = info.backgroundImage.orEmpty(),
        sponsor = SponsorUi(url = info.sponsor?.url, image = info.sponsor?.image),
        targetDate = match.dateInMillis,
        statusTitle = LabelClubApp(
            text = if (match.isFinished) rp.getHomeMotmBlockPostmatchText() else rp.getHomeMotmBlockPrematchLiveText(),
            style = textStyleProvider.homeGamingTitle,
        ),
        buttonTitle = LabelClubApp(
            text = if (match.isFinished) rp.getHomeMotmBlockPostmatchBtn() else rp.getMatchcenterTabMotm(),
            style = textStyleProvider.homeHeaderButtonTitle,
        ),
        sponsorTitle = LabelClubApp(
            text = rp.getMatchcenterTabMotm().uppercase(),
            style = textStyleProvider.homeGamingSponsorTitle,
        ),
        isCountdownVisible = !match.isFinished,
    )
}
