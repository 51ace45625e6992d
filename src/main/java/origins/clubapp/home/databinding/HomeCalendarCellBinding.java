/*
 * Wraps the calendar cell layout, whose root view is a CalendarSectionView and the only bound
 * view. bind receives the inflated root and rejects null. It then casts the root once for the root
 * field and once for calendarSection, so both fields name the same object.
 */
package origins.clubapp.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import origins.clubapp.home.R;
import origins.clubapp.home.view.CalendarSectionView;

public final class HomeCalendarCellBinding implements ViewBinding {
  @NonNull
  private final CalendarSectionView rootView;

  @NonNull
  public final CalendarSectionView calendarSection;

  private HomeCalendarCellBinding(@NonNull CalendarSectionView rootView,
      @NonNull CalendarSectionView calendarSection) {
    this.rootView = rootView;
    this.calendarSection = calendarSection;
  }

  @Override
  @NonNull
  public CalendarSectionView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCalendarCellBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCalendarCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_calendar_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCalendarCellBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a CalendarSectionView makes this cast throw ClassCastException.
    CalendarSectionView calendarSection = (CalendarSectionView) rootView;

    return new HomeCalendarCellBinding((CalendarSectionView) rootView, calendarSection);
  }
}
