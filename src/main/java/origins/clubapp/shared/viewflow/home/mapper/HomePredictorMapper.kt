/*
 * Builds the home predictor block from the predictor info and the match it concerns.
 * match.isFinished chooses between the pre-match/live texts and the post-match texts. While the
 * match is unfinished, the block shows a countdown to the match date in milliseconds.
 */
package origins.clubapp.shared.viewflow.home.mapper

import com.dornemex.resources.entity.uppercase
import origins.clubapp.shared.StringResourceProvider
import origins.clubapp.shared.TextStyleResourceProvider
import origins.clubapp.shared.domain.models.home.PredictorInfo
import origins.clubapp.shared.domain.models.soccer.ScheduleMatchEntity
import origins.clubapp.shared.viewflow.base.models.LabelClubApp
import origins.clubapp.shared.viewflow.home.model.HomePredictorUi
import origins.clubapp.shared.viewflow.home.model.SponsorUi

class HomePredictorMapper(
  private val rp: StringResourceProvider,
  private val textStyleProvider: TextStyleResourceProvider,
) {

  fun map(info: PredictorInfo, match: ScheduleMatchEntity): HomePredictorUi {
    val topTitle = when (match.isFinished) {
      false -> rp.getHomePredictorBlockPrematchLiveText()
      true -> rp.getHomePredictorBlockPostmatchText()
    }

    // Unfinished matches reuse the match-center predictor tab string as the button title. The same
    // string, upper-cased, is also the sponsor title in both states.
    val buttonTitle = when (match.isFinished) {
      false -> rp.getMatchcenterTabPredictor()
      true -> rp.getHomePredictorBlockPostmatchBtn()
    }

    // The sponsor keeps a null url and image when info has no sponsor, while a missing background
    // image becomes an empty string.
    return HomePredictorUi(
      backgroundImage = info.backgroundImage.orEmpty(),
      sponsor = SponsorUi(
        url = info.sponsor?.url,
        image = info.sponsor?.image
      ),
      targetDate = match.dateInMillis,
      statusTitle = LabelClubApp(
        text = topTitle,
        style = textStyleProvider.homeGamingTitle
      ),
      buttonTitle = LabelClubApp(
        text = buttonTitle,
        style = textStyleProvider.homeHeaderButtonTitle
      ),
      sponsorTitle = LabelClubApp(
        text = rp.getMatchcenterTabPredictor().uppercase(),
        style = textStyleProvider.homeGamingSponsorTitle
      ),
      isCountdownVisible = !match.isFinished
    )
  }
}
