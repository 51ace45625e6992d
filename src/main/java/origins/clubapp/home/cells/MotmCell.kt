/*
 * Binds the man-of-the-match row, whose id is always "motm", through bindGaming on the gaming
 * layout that PredictorCell also uses.
 */
package origins.clubapp.home.cells

import androidx.recyclerview.widget.RecyclerView
import origins.clubapp.home.R
import origins.clubapp.home.databinding.HomeGamingCellBinding
import origins.clubapp.shared.viewflow.home.model.HomeMotmUi
import origins.clubapp.shared.viewflow.home.model.SponsorUi

/**
 * The man-of-the-match block, shown like the predictor's.
 */
class MotmCell(
    motm: HomeMotmUi,
    val onSponsorClick: (SponsorUi) -> Unit,
    val onAwardClick: () -> Unit,
) : HomeCell<HomeMotmUi>("motm", motm, R.layout.home_gaming_cell) {
    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
        // The target date is passed only while isCountdownVisible holds and is null otherwise,
        // which hides the countdown; the button calls onAwardClick.
        bindGaming(
            holder.itemView.getViewBinding(HomeGamingCellBinding::bind),
            data.backgroundImage, data.statusTitle, data.buttonTitle, data.sponsorTitle, data.sponsor,
            data.targetDate.takeIf { data.isCountdownVisible }, { onSponsorClick(data.sponsor) }, onAwardClick,
        )
    }
}
