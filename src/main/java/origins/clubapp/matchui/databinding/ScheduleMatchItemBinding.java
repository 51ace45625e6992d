/*
 * Binds the schedule_match_item layout, a FrameLayout root holding one ScheduleMatchView, so
 * callers reach that widget through matchView. inflate delegates to bind, which finds the child
 * and builds the holder, or throws naming the missing id.
 */
package origins.clubapp.matchui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import origins.clubapp.matchui.R;
import origins.clubapp.matchui.views.ScheduleMatchView;

public final class ScheduleMatchItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Final and set once in bind, so it always refers to the ScheduleMatchView found under this
   * root.
   */
  @NonNull
  public final ScheduleMatchView matchView;

  private ScheduleMatchItemBinding(@NonNull FrameLayout rootView,
      @NonNull ScheduleMatchView matchView) {
    this.rootView = rootView;
    this.matchView = matchView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleMatchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleMatchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.schedule_match_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleMatchItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.matchView;
      ScheduleMatchView matchView = ViewBindings.findChildViewById(rootView, id);
      if (matchView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after the lookup succeeds, so a root of another type
      // raises ClassCastException instead of the missing-view error.
      return new ScheduleMatchItemBinding((FrameLayout) rootView, matchView);
    }
    // getResourceName gives the package:type/entry form, so the message shows the id's name rather
    // than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
