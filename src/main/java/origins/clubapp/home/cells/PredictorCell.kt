/*
 * Binds the predictor row, whose id is always "predictor", and defines bindGaming, which MotmCell
 * also uses for the home_gaming_cell layout. Each cell passes its data fields, a target date or
 * null, and two callbacks. bindGaming then sets the texts, visibilities and listeners again on
 * every call, so a recycled view keeps no visibility or listener from the row it last showed.
 */
package origins.clubapp.home.cells

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galvimex.coreui.utils.extensions.centerCrop
import com.galvimex.coreui.utils.extensions.load
import com.galvimex.coreui.utils.extensions.setLabel
import origins.clubapp.home.R
import origins.clubapp.home.databinding.HomeGamingCellBinding
import origins.clubapp.shared.viewflow.base.models.LabelClubApp
import origins.clubapp.shared.viewflow.home.model.HomePredictorUi
import origins.clubapp.shared.viewflow.home.model.SponsorUi

/**
 * The predictor block: countdown to kick-off, the call to play and the sponsor.
 */
class PredictorCell(
    predictor: HomePredictorUi,
    val onSponsorClick: (SponsorUi) -> Unit,
    val onLearMoreClick: () -> Unit,
) : HomeCell<HomePredictorUi>("predictor", predictor, R.layout.home_gaming_cell) {
    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
        bindGaming(
            holder.itemView.getViewBinding(HomeGamingCellBinding::bind),
            data.backgroundImage, data.statusTitle, data.buttonTitle, data.sponsorTitle, data.sponsor,
            data.targetDate.takeIf { data.isCountdownVisible }, { onSponsorClick(data.sponsor) }, onLearMoreClick,
        )
    }
}

/**
 * Binds a gaming block (predictor or man of the match); a null [targetDate] hides the countdown.
 */
internal fun bindGaming(
    binding: HomeGamingCellBinding,
    backgroundImage: String,
    statusTitle: LabelClubApp,
    buttonTitle: LabelClubApp,
    sponsorTitle: LabelClubApp,
    sponsor: SponsorUi,
    targetDate: Long?,
    onSponsorClick: () -> Unit,
    onButtonClick: () -> Unit,
) = with(binding) {
    background.centerCrop(backgroundImage)
    message.setLabel(statusTitle, true)
    // The countdown's visibility follows targetDate alone. When the date is null, targetTime is
    // not set and keeps its old value, but the countdown is GONE.
    countdown.visibility = if (targetDate != null) View.VISIBLE else View.GONE
    targetDate?.let { countdown.targetTime = it }
    gamingBtn.setLabel(buttonTitle, true)
    gamingBtn.setOnClickListener { onButtonClick() }
    gamingMsg.setLabel(sponsorTitle, true)
    // The sponsor is treated as present only when it has an image. For example, a null image makes
    // both the logo and the divider GONE.
    val hasSponsor = sponsor.image != null
    sponsorLogo.visibility = if (hasSponsor) View.VISIBLE else View.GONE
    divider.visibility = sponsorLogo.visibility
    // load and the click listener are applied even when the logo is hidden; a GONE view receives
    // no taps.
    sponsorLogo.load(sponsor.image)
    sponsorLogo.setOnClickListener { onSponsorClick() }
}
