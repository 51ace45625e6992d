/*
 * Holds typed references to the views of the lineups_goal_view layout and builds them either by
 * inflating that layout or by looking the children up in an existing root. Both inflate overloads
 * inflate without attaching. The root is then added to the parent only when asked, and handed to
 * bind, which throws when a required child is missing.
 */
package origins.clubapp.lineups.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import origins.clubapp.lineups.R;

/**
 * Binds lineups_goal_view: a LinearLayout root with the goal icon and the count beside it.
 */
public final class LineupsGoalViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final ImageView goal;

  private LineupsGoalViewBinding(@NonNull LinearLayout rootView, @NonNull TextView amount, @NonNull ImageView goal) {
    this.rootView = rootView;
    this.amount = amount;
    this.goal = goal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineupsGoalViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the XML root's layout parameters are not applied, and the
    // caller has to attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineupsGoalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lineups_goal_view, parent, false);
    // attachToParent set to true needs a non-null parent, because the parent is used here without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineupsGoalViewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends every failed lookup to one error path; id holds the ID being looked
    // up, so the message names the view that was missing.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.goal;
      ImageView goal = ViewBindings.findChildViewById(rootView, id);
      if (goal == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails with a
      // ClassCastException.
      return new LineupsGoalViewBinding((LinearLayout) rootView, amount, goal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
