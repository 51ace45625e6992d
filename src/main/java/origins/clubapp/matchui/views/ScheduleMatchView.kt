/*
 * Renders one scheduled match as a rounded card built from a MatchUI model. Assigning match runs
 * updateUI, which rebuilds the date/venue line, the score and status labels, the bottom-action
 * row, both team logos and every name label. calendarListener and buyTicketsListener are consulted
 * only when their buttons are clicked, so they may be set before or after match. Assigning null to
 * match keeps whatever was last shown.
 */
package origins.clubapp.matchui.views

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.galvimex.coreui.utils.extensions.load
import com.galvimex.coreui.utils.extensions.setLabel
import com.galvimex.kotlin.extensions.dpToPx
import com.galvimex.kotlin.extensions.getColorInt
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import origins.clubapp.matchui.R
import origins.clubapp.matchui.databinding.ScheduleMatchViewBinding
import origins.clubapp.shared.viewflow.schedule.models.MatchUI

class ScheduleMatchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CardView(context, attrs, defStyleAttr), KoinComponent {

    private val binding = ScheduleMatchViewBinding.inflate(LayoutInflater.from(context), this, true)

    var match: MatchUI? = null
        set(value) {
            field = value
            // A null value is stored but does not clear the card, so the previous match stays
            // visible.
            value?.let { updateUI(value) }
        }

    var calendarListener: CalendarClickListener? = null
        set(value) {
            field = value
            if (value == null) binding.addToCalendar.setOnClickListener(null)
            value?.let {
                // The click reads match when it happens, not when the listener is set, so it
                // always targets the current match and does nothing while match is null.
                binding.addToCalendar.setOnClickListener {
                    match?.let {
                        value.onCalendarClick(it)
                    }
                }
            }
        }

    var buyTicketsListener: BuyTicketsListener? = null

    init {
        setCardBackgroundColor(context.getColorInt(R.color.common_card_background))
        // 10 dp converted to pixels becomes the card's corner radius.
        radius = 10.dpToPx(context)
    }

    private fun updateUI(match: MatchUI) {
        // The line is built in order: time/date, then an optional separator image, then the venue,
        // with each later part prefixed by two spaces.
        val matchDetails = SpannableStringBuilder()

        if (match.matchTimeAndDate.isVisible) matchDetails.append(match.matchTimeAndDate.text?.getString(context) ?: "")

        if (match.isDateSeparatorVisible) {
            ContextCompat.getDrawable(context, R.drawable.match_venue_separator)?.let { d ->
                matchDetails.append("  ").append("#") // this is the character that will be replaced and centered
                // An ImageSpan draws nothing useful without bounds, so the drawable is sized to
                // its own intrinsic width and height.
                d.setBounds(0, 0, d.intrinsicWidth, d.intrinsicHeight)
                // The span covers exactly the last character, the "#" just appended, so only that
                // placeholder is replaced by the image.
                matchDetails.setSpan(
                    ImageSpan(d, ImageSpan.ALIGN_CENTER),
                    matchDetails.length - 1,
                    matchDetails.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        // The two-space prefix is added even when nothing precedes the venue.
        if (match.venue.isVisible) matchDetails.append("  ").append(match.venue.text?.getString(context) ?: "")

        binding.dateAndVenue.text = matchDetails
        val score = match.scoreOrTime
        binding.score.setLabel(score)
        binding.minutes.setLabel(match.minutesOrStatus)
        // INVISIBLE rather than GONE keeps the status label's space, so the layout does not shift
        // when it is hidden.
        binding.minutes.visibility = if (match.minutesOrStatus.isVisible) VISIBLE else INVISIBLE
        binding.addToCalendar.visibility = if (match.isAddCalendarVisible) VISIBLE else View.GONE

        var showLive = false
        var showMC = false
        var showTickets = false
        // Each flag is only ever set to true, so a duplicate entry in bottomActions has no extra
        // effect.
        match.bottomActions.forEach {
            when (it) {
                MatchUI.BottomActions.LIVE -> showLive = true
                MatchUI.BottomActions.MATCH_CENTER -> showMC = true
                MatchUI.BottomActions.TICKETS -> showTickets = true
            }
        }

        binding.liveLabel.visibility = if (showLive) VISIBLE else View.GONE
        // A live match shows the live label instead of the whole button row.
        binding.btnLayout.visibility = if (showLive) View.GONE else VISIBLE
        binding.matchCenter.visibility = if (showMC) VISIBLE else View.GONE
        binding.buyTickets.visibility = if (showTickets) VISIBLE else View.GONE
        // The separator appears only when both buttons are visible: tickets plus match center
        // gives VISIBLE, and either one alone gives GONE.
        binding.btnSeparator.visibility = if (showTickets && showMC) View.VISIBLE else View.GONE

        // The handler is reinstalled on every update and captures this match; a null or empty
        // buyTicketsUrl makes the click do nothing.
        binding.buyTickets.setOnClickListener {
            val link = match.buyTicketsUrl
            if (!link.isNullOrEmpty()) buyTicketsListener?.buyTickets(match)
        }

        // An empty action list hides the button row, overriding the VISIBLE set above when nothing
        // is live.
        if (match.bottomActions.isEmpty()) binding.btnLayout.visibility = View.GONE

        // A missing logo URL is passed as an empty string, and the team placeholder drawable is
        // supplied for that case.
        binding.homeTeamLogo.load(match.homeTeamLogoUrl ?: "", R.drawable.common_team_placeholder)
        binding.awayTeamLogo.load(match.awayTeamLogoUrl ?: "", R.drawable.common_team_placeholder)

        binding.penalty.setLabel(match.penaltyScore)
        binding.competition.setLabel(match.compName)
        binding.homeTeamName.setLabel(match.homeTeam)
        binding.awayTeamName.setLabel(match.awayTeam)
    }
}
