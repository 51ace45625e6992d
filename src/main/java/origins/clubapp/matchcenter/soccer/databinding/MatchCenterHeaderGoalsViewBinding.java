/*
 * Binds the match_center_header_goals_view layout, one goal row with a home and an away side, each
 * showing an image, a time and a player name, plus a guideline named mid. inflate creates the
 * ConstraintLayout tree, optionally attaches it, and hands it to bind. bind checks the seven
 * children in a fixed order and either builds the binding or throws on the first one that is
 * missing.
 */
package origins.clubapp.matchcenter.soccer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import origins.clubapp.matchcenter.soccer.R;

public final class MatchCenterHeaderGoalsViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView awayGoalImage;

  @NonNull
  public final TextView awayGoalTime;

  @NonNull
  public final TextView awayPlayerName;

  @NonNull
  public final ImageView homeGoalImage;

  @NonNull
  public final TextView homeGoalTime;

  @NonNull
  public final TextView homePlayerName;

  @NonNull
  public final Guideline mid;

  private MatchCenterHeaderGoalsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView awayGoalImage, @NonNull TextView awayGoalTime,
      @NonNull TextView awayPlayerName, @NonNull ImageView homeGoalImage,
      @NonNull TextView homeGoalTime, @NonNull TextView homePlayerName,
      @NonNull Guideline mid) {
    this.rootView = rootView;
    this.awayGoalImage = awayGoalImage;
    this.awayGoalTime = awayGoalTime;
    this.awayPlayerName = awayPlayerName;
    this.homeGoalImage = homeGoalImage;
    this.homeGoalTime = homeGoalTime;
    this.homePlayerName = homePlayerName;
    this.mid = mid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchCenterHeaderGoalsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchCenterHeaderGoalsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so that root is the layout's own ConstraintLayout. Attaching
    // is a separate addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.match_center_header_goals_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchCenterHeaderGoalsViewBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips construction. id then still holds the last id
    // tried, which the error message reports.
    missingId: {
      // Away-side views are checked before home-side views, so a layout missing both awayGoalTime
      // and homeGoalTime reports awayGoalTime.
      id = R.id.awayGoalImage;
      ImageView awayGoalImage = ViewBindings.findChildViewById(rootView, id);
      if (awayGoalImage == null) {
        break missingId;
      }

      id = R.id.awayGoalTime;
      TextView awayGoalTime = ViewBindings.findChildViewById(rootView, id);
      if (awayGoalTime == null) {
        break missingId;
      }

      id = R.id.awayPlayerName;
      TextView awayPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (awayPlayerName == null) {
        break missingId;
      }

      id = R.id.homeGoalImage;
      ImageView homeGoalImage = ViewBindings.findChildViewById(rootView, id);
      if (homeGoalImage == null) {
        break missingId;
      }

      id = R.id.homeGoalTime;
      TextView homeGoalTime = ViewBindings.findChildViewById(rootView, id);
      if (homeGoalTime == null) {
        break missingId;
      }

      id = R.id.homePlayerName;
      TextView homePlayerName = ViewBindings.findChildViewById(rootView, id);
      if (homePlayerName == null) {
        break missingId;
      }

      // A Guideline is a real child view of the ConstraintLayout, so it is found and required like
      // the text and image views even though it draws nothing.
      id = R.id.mid;
      Guideline mid = ViewBindings.findChildViewById(rootView, id);
      if (mid == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so if the layout's top element is not a
      // ConstraintLayout this throws ClassCastException after all seven lookups have passed.
      return new MatchCenterHeaderGoalsViewBinding((ConstraintLayout) rootView, awayGoalImage,
          awayGoalTime, awayPlayerName, homeGoalImage, homeGoalTime, homePlayerName, mid);
    }
    // The numeric id is converted to its resource name so the exception names the view, for
    // example a missing mid is reported by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
