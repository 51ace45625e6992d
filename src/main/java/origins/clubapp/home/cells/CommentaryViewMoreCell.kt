package origins.clubapp.home.cells

import androidx.recyclerview.widget.RecyclerView
import origins.clubapp.home.R

/**
 * The last row of the live commentary block: opens the match centre's commentary.
 */
class CommentaryViewMoreCell(val onViewMoreClick: () -> Unit) :
    HomeCell<Unit>("comments_view_more", Unit, R.layout.home_comments_view_more_cell, { onViewMoreClick() }) {
    // The row is the text itself, and the adapter sets the row's click from the cell's listener.
    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) = Unit
}
