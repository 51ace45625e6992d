/*
 * Binds the quiz row, keyed by the quiz's own id, through a view binding of home_qualifio_cell.
 * The card and the button each run their own callback, and both are given at construction.
 */
package origins.clubapp.home.cells

import androidx.recyclerview.widget.RecyclerView
import com.galvimex.coreui.utils.extensions.centerCrop
import com.galvimex.coreui.utils.extensions.setLabel
import origins.clubapp.home.R
import origins.clubapp.home.databinding.HomeQualifioCellBinding
import origins.clubapp.shared.viewflow.home.model.HomeQualifioUi

/**
 * The quiz block: its image and button both lead to the quiz.
 */
class QualifioCell(
    qualifio: HomeQualifioUi,
    val onImageClick: () -> Unit,
    val onButtonClick: () -> Unit,
) : HomeCell<HomeQualifioUi>(qualifio.id, qualifio, R.layout.home_qualifio_cell) {
    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder.itemView.getViewBinding(HomeQualifioCellBinding::bind)) {
            background.centerCrop(data.backgroundImageUrl)
            // The logo comes from a drawable resource id in the data, not from a URL, so it is set
            // at once from resources.
            logo.setImageResource(data.logo.imageResId)
            title.setLabel(data.title, true)
            qualifioBtn.setLabel(data.buttonText, true)
            cardView.setOnClickListener { onImageClick() }
            qualifioBtn.setOnClickListener { onButtonClick() }
        }
    }
}
