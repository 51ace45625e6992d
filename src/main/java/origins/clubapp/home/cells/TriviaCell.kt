/*
 * Binds a trivia promo card: a centre-cropped background image, the trivia logo, a title and a
 * button whose clicks go to triviaBtnClick.
 */
package origins.clubapp.home.cells

import androidx.recyclerview.widget.RecyclerView
import com.galvimex.coreui.utils.extensions.centerCrop
import com.galvimex.coreui.utils.extensions.setLabel
import origins.clubapp.home.R
import origins.clubapp.home.databinding.HomeTriviaCellBinding
import origins.clubapp.shared.viewflow.home.model.HomeTriviaUi

/**
 * The id is the background image URL, so two trivia cells with the same background get the same
 * id.
 */
class TriviaCell(data: HomeTriviaUi, val triviaBtnClick: () -> Unit) :
    HomeCell<HomeTriviaUi>(
        id = data.backgroundImageUrl,
        data = data,
        layoutId = R.layout.home_trivia_cell,
    ) {
    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
        val binding: HomeTriviaCellBinding = holder.itemView.getViewBinding(HomeTriviaCellBinding::bind)
        with(binding) {
            background.centerCrop(data.backgroundImageUrl)
            triviaLogo.setImageResource(data.triviaLogo.imageResId)
            title.setLabel(data.title)
            triviaBtn.setLabel(data.buttonText)
            // The listener is set again on every bind and replaces any earlier one on a recycled
            // view.
            triviaBtn.setOnClickListener { triviaBtnClick() }
        }
    }

}
