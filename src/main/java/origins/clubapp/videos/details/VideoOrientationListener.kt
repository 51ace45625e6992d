/*
 * Turns raw sensor angles into portrait or landscape values and calls a callback only when that
 * value changes. Angles within 15 degrees of 0, 90 or 270 are classified, and every other angle
 * counts as unknown and is ignored.
 */
package origins.clubapp.videos.details

import android.content.Context
import android.view.OrientationEventListener

class VideoOrientationListener(context: Context) : OrientationEventListener(context) {

    companion object {
        const val THRESHOLD = 15
    }

    var orientationListener: ((Orientation) -> Unit)? = null

    var currentOrientation = Orientation.UNKNOWN
        set(value) {
            // Unknown values and repeats are dropped, so the callback fires only on a real switch
            // and the last known orientation is kept.
            if (value != Orientation.UNKNOWN && field != value) {
                field = value
                orientationListener?.invoke(value)
            }
        }

    override fun onOrientationChanged(orientation: Int) {
        // OrientationEventListener reports -1 when it cannot tell the angle, for example when the
        // device lies flat.
        if (orientation == -1) {
            return
        }
        currentOrientation = orientation.getOrientation()
    }

    private fun Int.getOrientation(): Orientation {
        return when {
            // For example, 10 or 350 gives PORTRAIT, 100 gives LANDSCAPE, and 45 or 180 gives
            // UNKNOWN.
            this !in (THRESHOLD)..(360 - THRESHOLD) -> Orientation.PORTRAIT
            this < 90 + THRESHOLD && this > 90 - THRESHOLD -> Orientation.LANDSCAPE
            this < 270 + THRESHOLD && this > 270 - THRESHOLD -> Orientation.LANDSCAPE
            else -> Orientation.UNKNOWN
        }
    }
}
