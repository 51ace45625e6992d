/*
 * Binds the home_view_calendar_section layout, whose views are inflated straight into a
 * caller-supplied parent, so the parent itself becomes the binding's root. inflate adds the
 * layout's children to the parent and then calls bind on that parent. bind finds the calendar
 * recycler, event animator, match view, month and title by ID and throws on the first one missing.
 */
package origins.clubapp.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import origins.clubapp.home.R;
import origins.clubapp.matchui.views.ScheduleMatchView;

public final class HomeViewCalendarSectionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView calendarRecycler;

  @NonNull
  public final ViewAnimator eventContainer;

  @NonNull
  public final ScheduleMatchView matchView;

  @NonNull
  public final TextView month;

  @NonNull
  public final TextView title;

  private HomeViewCalendarSectionBinding(@NonNull View rootView,
      @NonNull RecyclerView calendarRecycler, @NonNull ViewAnimator eventContainer,
      @NonNull ScheduleMatchView matchView, @NonNull TextView month, @NonNull TextView title) {
    this.rootView = rootView;
    this.calendarRecycler = calendarRecycler;
    this.eventContainer = eventContainer;
    this.matchView = matchView;
    this.month = month;
    this.title = title;
  }

  /**
   * Returns the parent passed to inflate, or whatever view was passed to bind, not a view created
   * from this layout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeViewCalendarSectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so this explicit check raises a clear
    // NullPointerException before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null parent, so the layout's views always join
    // the parent; there is no option to keep them detached.
    inflater.inflate(R.layout.home_view_calendar_section, parent);
    return bind(parent);
  }

  @NonNull
  public static HomeViewCalendarSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.calendarRecycler;
      RecyclerView calendarRecycler = ViewBindings.findChildViewById(rootView, id);
      if (calendarRecycler == null) {
        break missingId;
      }

      id = R.id.eventContainer;
      ViewAnimator eventContainer = ViewBindings.findChildViewById(rootView, id);
      if (eventContainer == null) {
        break missingId;
      }

      id = R.id.matchView;
      ScheduleMatchView matchView = ViewBindings.findChildViewById(rootView, id);
      if (matchView == null) {
        break missingId;
      }

      id = R.id.month;
      TextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is kept uncast because any view hosting these children, such as the parent, can
      // serve as root.
      return new HomeViewCalendarSectionBinding(rootView, calendarRecycler, eventContainer,
          matchView, month, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
