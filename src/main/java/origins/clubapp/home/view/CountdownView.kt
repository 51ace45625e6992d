/*
 * Shows an hours, minutes and seconds countdown to targetTime, a wall-clock time in milliseconds,
 * and refreshes it every half second while the view is attached to a window. Setting targetTime
 * cancels any pending tick and redraws at once if the view is attached. Attaching starts the tick
 * loop and detaching stops it. Each tick works out the remaining time again from
 * System.currentTimeMillis instead of counting ticks, and the loop stops once time runs out or no
 * target is set.
 */
package origins.clubapp.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import origins.clubapp.home.R
import origins.clubapp.home.databinding.HomeViewCountdownBinding

class CountdownView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private companion object {
        /**
         * Means no target is set: update shows dashes and stops the loop.
         */
        const val TIME_UNSET: Long = Long.MIN_VALUE
        /**
         * Tick period in milliseconds, shorter than the one-second step the display shows.
         */
        const val INTERVAL: Long = 500

        const val UNSET_LABEL = "--"
    }

    var targetTime = TIME_UNSET
        set(value) {
            field = value
            // Drops any queued tick so that two loops never run at once; if the view is detached,
            // onAttachedToWindow starts the loop later.
            removeCallbacks(updateAction)
            if (isAttachedToWindow) updateAndReschedule()
        }

    var isDividersVisible: Boolean = false
        set(value) {
            field = value
            // INVISIBLE keeps the dividers' space, so the digits do not move when they are
            // toggled.
            binding.hoursMinutesDivider.visibility = if (value) View.VISIBLE else View.INVISIBLE
            binding.minutesSecondsDivider.visibility = if (value) View.VISIBLE else View.INVISIBLE
        }

    var isTimeUnitTitlesVisible: Boolean = false
        set(value) {
            field = value
            binding.hoursTitle.visibility = if (value) View.VISIBLE else View.GONE
            binding.minutesTitle.visibility = if (value) View.VISIBLE else View.GONE
            binding.secondsTitle.visibility = if (value) View.VISIBLE else View.GONE
        }

    private val binding =
        HomeViewCountdownBinding.inflate(LayoutInflater.from(context), this)

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CountdownView)

        // -1 means the attribute is absent; the layout's own text appearance then stays.
        val timeValueTextAppearance =
            typedArray.getResourceId(R.styleable.CountdownView_countDown_timeValueTextAppearance, -1)
        if (timeValueTextAppearance != -1) {
            TextViewCompat.setTextAppearance(binding.fakeHours, timeValueTextAppearance)
            TextViewCompat.setTextAppearance(binding.fakeMinutes, timeValueTextAppearance)
            TextViewCompat.setTextAppearance(binding.fakeSeconds, timeValueTextAppearance)
            TextViewCompat.setTextAppearance(binding.minutesSecondsDivider, timeValueTextAppearance)
            TextViewCompat.setTextAppearance(binding.hoursMinutesDivider, timeValueTextAppearance)
            TextViewCompat.setTextAppearance(binding.hours, timeValueTextAppearance)
            TextViewCompat.setTextAppearance(binding.minutes, timeValueTextAppearance)
            TextViewCompat.setTextAppearance(binding.seconds, timeValueTextAppearance)
        }

        val timeUnitTextAppearance =
            typedArray.getResourceId(R.styleable.CountdownView_countDown_timeUnitTextAppearance, -1)
        if (timeUnitTextAppearance != -1) {
            TextViewCompat.setTextAppearance(binding.hoursTitle, timeUnitTextAppearance)
            TextViewCompat.setTextAppearance(binding.minutesTitle, timeUnitTextAppearance)
            TextViewCompat.setTextAppearance(binding.secondsTitle, timeUnitTextAppearance)
        }

        // A TypedArray must be recycled once its attributes have been read.
        typedArray.recycle()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Also picks up a targetTime that was set while the view was detached.
        updateAndReschedule()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(updateAction)
    }

    /**
     * A single Runnable instance, so removeCallbacks cancels exactly what postDelayed queued.
     */
    private val updateAction = Runnable { updateAndReschedule() }

    private fun updateAndReschedule() {
        // Reschedules only while update reports time left, so the loop ends by itself at zero or
        // when unset.
        if (update()) postDelayed(updateAction, INTERVAL)
    }

    private fun update(): Boolean {
        val time = System.currentTimeMillis()
        val targetTime = this.targetTime
        if (targetTime == TIME_UNSET) {
            updateToUnset()
            return false
        }
        // Clamps a past target to zero, so the view shows zeros rather than negative values.
        val remaining = if (targetTime > time) targetTime - time else 0L
        // Hours do not wrap at 24 and get a trailing space. Example: 3,723,000 ms left is 3723
        // seconds, which shows hours "01 ", minutes "02" and seconds "03".
        binding.hours.text = ((remaining / 1000 / 60 / 60).toString()).padStart(2, '0') + " "
        binding.minutes.text = ((remaining / 1000 / 60 % 60).toString()).padStart(2, '0')
        binding.seconds.text = (remaining / 1000 % 60).toString().padStart(2, '0')
        // Stays true for a remainder under one second even though the seconds already read 00, so
        // one more tick runs.
        return remaining > 0L
    }

    private fun updateToUnset() {
        binding.hours.text = UNSET_LABEL
        binding.minutes.text = UNSET_LABEL
        binding.seconds.text = UNSET_LABEL
    }
}
