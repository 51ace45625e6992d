/*
 * Wraps the versus match layout, whose root is itself a ScheduleMatchView, so the root and the
 * matchView field are one and the same object. inflate builds the layout and passes it to bind,
 * which only checks for null and casts, with no child lookup.
 */
package origins.clubapp.versus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import origins.clubapp.matchui.views.ScheduleMatchView;
import origins.clubapp.versus.R;

public final class MatchcenterVersusMatchBinding implements ViewBinding {
  @NonNull
  private final ScheduleMatchView rootView;

  @NonNull
  public final ScheduleMatchView matchView;

  private MatchcenterVersusMatchBinding(@NonNull ScheduleMatchView rootView,
      @NonNull ScheduleMatchView matchView) {
    this.rootView = rootView;
    this.matchView = matchView;
  }

  @Override
  @NonNull
  public ScheduleMatchView getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchcenterVersusMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchcenterVersusMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.matchcenter_versus_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchcenterVersusMatchBinding bind(@NonNull View rootView) {
    // No child lookup follows that would fail on a null root first, so null is caught here and
    // reported with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a ScheduleMatchView.
    ScheduleMatchView matchView = (ScheduleMatchView) rootView;

    return new MatchcenterVersusMatchBinding((ScheduleMatchView) rootView, matchView);
  }
}
