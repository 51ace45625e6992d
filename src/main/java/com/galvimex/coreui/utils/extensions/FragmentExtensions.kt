/*
 * Fragment helpers: adding an event to the device calendar, sharing an image, and offsetting
 * recycler screens for a bottom menu. The CalendarEventUI overload resolves text with the
 * fragment's context and delegates to the permission-checking overload. addBottomMenuOffset
 * observes a height from a ViewModel obtained through the activity and reapplies the offsets on
 * each change.
 */
package com.galvimex.coreui.utils.extensions

import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.CalendarContract
import android.provider.CalendarContract.Events
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import com.galvimex.arch.extensions.getViewModelProvider
import com.galvimex.arch.extensions.nonNullObserve
import com.galvimex.coreui.fragments.BaseRecycler3Fragment
import com.galvimex.coreui.viewmodel.BottomMenuHeightViewModel
import com.galvimex.coreui.views.IScrollableView
import origins.clubapp.shared.viewflow.schedule.models.CalendarEventUI
import java.util.TimeZone

fun Fragment.writeToCalendar(event: CalendarEventUI) {
    // Title and location fall back to empty strings when absent.
    val title = context?.let { event.name.getString(it) } ?: ""
    val startTime = event.startTime
    val endTime = event.endTime
    val eventLocation = event.stadium?.getString(requireContext()) ?: ""
    writeToCalendar(title, startTime, endTime, eventLocation, requireActivity().application)
}

/**
 * startDate and endDate go into the calendar's begin and end time extras, which take epoch
 * milliseconds.
 */
fun Fragment.writeToCalendar(
    title: String,
    startDate: Long,
    endDate: Long,
    venue: String,
    app: Application
) {
    // The insert intent is sent only when the calendar write permission is already granted.
    if (ContextCompat.checkSelfPermission(
            app,
            "android.permission.WRITE_CALENDAR"
        ) == PackageManager.PERMISSION_GRANTED
    ) {
        val intent = Intent(Intent.ACTION_INSERT)
            .setData(Events.CONTENT_URI)
            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startDate)
            .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endDate)
            .putExtra(Events.TITLE, title)
            .putExtra(Events.EVENT_LOCATION, venue)
            .putExtra(Events.CALENDAR_ID, 1)
            .putExtra(Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
        activity?.startActivity(intent)
    } else {
        // Without the permission it only requests it; the event is not written here after a later
        // grant, so the caller must trigger this again.
        activity?.let {
            ActivityCompat.requestPermissions(
                it,
                arrayOf("android.permission.WRITE_CALENDAR"), 680
            )
        }
    }
}

/**
 * Uses viewLifecycleOwner, so it must be called while the view exists, and updates stop when the
 * view is destroyed.
 */
fun BaseRecycler3Fragment<*, *>.addBottomMenuOffset() {
    requireActivity().getViewModelProvider(null).get(BottomMenuHeightViewModel::class.java).bottomMenuHeight.run {
        nonNullObserve(viewLifecycleOwner) {
            contentView?.contentRecyclerView?.apply {
                // The list gets 1.5 times the menu height as bottom padding using integer math, so
                // 101 gives 151, while error and loader views shift up by half the height.
                updatePadding(bottom = 3 * it / 2)
            }
            (errorView as? IScrollableView)?.translate(-it / 2f)
            (loaderView as? IScrollableView)?.translate(-it / 2f)
        }
    }
}


fun Fragment.shareImage(url: String, text: String, uri: Uri?) {
    val shareIntent = Intent(Intent.ACTION_SEND)
    shareIntent.type = "image/*"
    // The message is the text, a blank line, then the url; the image comes from uri, which may be
    // null.
    shareIntent.putExtra(Intent.EXTRA_TEXT, "$text\n\n$url")
    shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
    // Nothing is shown when the fragment has no context; the chooser has no title.
    context?.startActivity(Intent.createChooser(shareIntent, null))
}
