/*
 * Binds the calendar day item layout: a LinearLayout holding a bullet view plus day and monthShort
 * texts. inflate creates the tree and passes it to bind, which finds the three children by id in
 * the order bullet, day, monthShort. The first absent id stops the search, and its resource name
 * is put in a NullPointerException. A binding exists only when all three were found.
 */
package origins.clubapp.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import origins.clubapp.home.R;

public final class HomeCalendarDayItemCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View bullet;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView monthShort;

  private HomeCalendarDayItemCellBinding(@NonNull LinearLayout rootView, @NonNull View bullet,
      @NonNull TextView day, @NonNull TextView monthShort) {
    this.rootView = rootView;
    this.bullet = bullet;
    this.day = day;
    this.monthShort = monthShort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCalendarDayItemCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCalendarDayItemCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since the root is added by addView
    // after inflation.
    View root = inflater.inflate(R.layout.home_calendar_day_item_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCalendarDayItemCellBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bullet;
      View bullet = ViewBindings.findChildViewById(rootView, id);
      if (bullet == null) {
        break missingId;
      }

      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.monthShort;
      TextView monthShort = ViewBindings.findChildViewById(rootView, id);
      if (monthShort == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all three lookups succeed.
      return new HomeCalendarDayItemCellBinding((LinearLayout) rootView, bullet, day, monthShort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
