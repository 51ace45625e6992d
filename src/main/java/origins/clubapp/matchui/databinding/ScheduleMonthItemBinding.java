/*
 * Binds the schedule_month_item layout, a FrameLayout root with one required TextView child
 * exposed as month. inflate creates the view and delegates to bind, which finds that child or
 * throws naming its id.
 */
package origins.clubapp.matchui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import origins.clubapp.matchui.R;

public final class ScheduleMonthItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Final and set once from bind, so it always refers to the TextView found under this root's
   * tree.
   */
  @NonNull
  public final TextView month;

  private ScheduleMonthItemBinding(@NonNull FrameLayout rootView, @NonNull TextView month) {
    this.rootView = rootView;
    this.month = month;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleMonthItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout params are not resolved against a container and
    // the view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleMonthItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.schedule_month_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleMonthItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.month;
      TextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      // The FrameLayout cast runs after the lookup, so a missing month view is reported before a
      // wrong root type would be.
      return new ScheduleMonthItemBinding((FrameLayout) rootView, month);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
