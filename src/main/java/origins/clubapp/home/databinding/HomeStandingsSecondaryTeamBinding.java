/*
 * Wraps the views of the home_standings_secondary_team layout, whose root is a CardView, so
 * callers reach its logo, rank, rank-change icon, team name and points views through final fields
 * instead of repeated lookups. Both inflate overloads end in bind. bind resolves each child by ID
 * once and either returns an instance with every field set or throws, so a returned binding never
 * holds a null field.
 */
package origins.clubapp.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import origins.clubapp.home.R;

public final class HomeStandingsSecondaryTeamBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView logo;

  /**
   * Holds the same object as the root, not a separate child view, because bind fills it by casting
   * rootView.
   */
  @NonNull
  public final CardView mainTeamStandings;

  @NonNull
  public final TextView points;

  @NonNull
  public final View pointsArea;

  @NonNull
  public final TextView rank;

  @NonNull
  public final ImageView rankChangeIcon;

  @NonNull
  public final TextView teamName;

  private HomeStandingsSecondaryTeamBinding(@NonNull CardView rootView, @NonNull ImageView logo,
      @NonNull CardView mainTeamStandings, @NonNull TextView points, @NonNull View pointsArea,
      @NonNull TextView rank, @NonNull ImageView rankChangeIcon, @NonNull TextView teamName) {
    this.rootView = rootView;
    this.logo = logo;
    this.mainTeamStandings = mainTeamStandings;
    this.points = points;
    this.pointsArea = pointsArea;
    this.rank = rank;
    this.rankChangeIcon = rankChangeIcon;
    this.teamName = teamName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeStandingsSecondaryTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeStandingsSecondaryTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater can still build layout params from the parent,
    // while adding the view is left to the check below; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.home_standings_secondary_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeStandingsSecondaryTeamBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this labeled block
    // leaves id on the first view not found; a layout with logo but no points, for example,
    // reports R.id.points.
    missingId: {
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // The root itself fills this field, and the cast throws ClassCastException if the layout
      // root is not a CardView.
      CardView mainTeamStandings = (CardView) rootView;

      id = R.id.points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.pointsArea;
      View pointsArea = ViewBindings.findChildViewById(rootView, id);
      if (pointsArea == null) {
        break missingId;
      }

      id = R.id.rank;
      TextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.rankChangeIcon;
      ImageView rankChangeIcon = ViewBindings.findChildViewById(rootView, id);
      if (rankChangeIcon == null) {
        break missingId;
      }

      id = R.id.teamName;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      return new HomeStandingsSecondaryTeamBinding((CardView) rootView, logo, mainTeamStandings,
          points, pointsArea, rank, rankChangeIcon, teamName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
