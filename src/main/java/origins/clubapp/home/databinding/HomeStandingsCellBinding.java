/*
 * Holds typed references to the views of home_standings_cell so a cell can fill them without
 * repeated lookups. inflate creates the layout, optionally adds it to a parent, and passes the
 * root to bind. bind finds each required child by id and builds the binding, or throws with the
 * name of the first id it could not find. The two secondary-team rows are nested bindings built
 * from their own roots.
 */
package origins.clubapp.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import origins.clubapp.home.R;

/**
 * Every field is non-null once built, because bind calls the private constructor only after each
 * lookup has succeeded.
 */
public final class HomeStandingsCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView draws;

  @NonNull
  public final TextView loses;

  @NonNull
  public final TextView matchesPlayed;

  @NonNull
  public final TextView points;

  @NonNull
  public final TextView rank;

  @NonNull
  public final ImageView rankChangeIcon;

  @NonNull
  public final HomeStandingsSecondaryTeamBinding standings1;

  @NonNull
  public final HomeStandingsSecondaryTeamBinding standings2;

  @NonNull
  public final TextView viewMore;

  @NonNull
  public final TextView wins;

  private HomeStandingsCellBinding(@NonNull ConstraintLayout rootView, @NonNull TextView draws, @NonNull TextView loses, @NonNull TextView matchesPlayed, @NonNull TextView points, @NonNull TextView rank, @NonNull ImageView rankChangeIcon, @NonNull HomeStandingsSecondaryTeamBinding standings1, @NonNull HomeStandingsSecondaryTeamBinding standings2, @NonNull TextView viewMore, @NonNull TextView wins) {
    this.rootView = rootView;
    this.draws = draws;
    this.loses = loses;
    this.matchesPlayed = matchesPlayed;
    this.points = points;
    this.rank = rank;
    this.rankChangeIcon = rankChangeIcon;
    this.standings1 = standings1;
    this.standings2 = standings2;
    this.viewMore = viewMore;
    this.wins = wins;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeStandingsCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root's layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeStandingsCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and then added by hand, so the returned binding wraps
    // the inflated root rather than the parent. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.home_standings_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeStandingsCellBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below it; getting through
    // every lookup returns from inside the block.
    missingId: {
      id = R.id.draws;
      TextView draws = ViewBindings.findChildViewById(rootView, id);
      if (draws == null) {
        break missingId;
      }

      id = R.id.loses;
      TextView loses = ViewBindings.findChildViewById(rootView, id);
      if (loses == null) {
        break missingId;
      }

      id = R.id.matchesPlayed;
      TextView matchesPlayed = ViewBindings.findChildViewById(rootView, id);
      if (matchesPlayed == null) {
        break missingId;
      }

      id = R.id.points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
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

      // standings1 and standings2 are included layouts: their roots are found here and then
      // wrapped by their own binding class.
      id = R.id.standings1;
      View standings1Root = ViewBindings.findChildViewById(rootView, id);
      if (standings1Root == null) {
        break missingId;
      }
      HomeStandingsSecondaryTeamBinding standings1 = HomeStandingsSecondaryTeamBinding.bind(standings1Root);

      id = R.id.standings2;
      View standings2Root = ViewBindings.findChildViewById(rootView, id);
      if (standings2Root == null) {
        break missingId;
      }
      HomeStandingsSecondaryTeamBinding standings2 = HomeStandingsSecondaryTeamBinding.bind(standings2Root);

      id = R.id.viewMore;
      TextView viewMore = ViewBindings.findChildViewById(rootView, id);
      if (viewMore == null) {
        break missingId;
      }

      id = R.id.wins;
      TextView wins = ViewBindings.findChildViewById(rootView, id);
      if (wins == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException.
      return new HomeStandingsCellBinding((ConstraintLayout) rootView, draws, loses, matchesPlayed, points, rank, rankChangeIcon, standings1, standings2, viewMore, wins);
    }
    // Turns the numeric id into its full resource name, so that if wins is missing, for example,
    // the message names the wins id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
