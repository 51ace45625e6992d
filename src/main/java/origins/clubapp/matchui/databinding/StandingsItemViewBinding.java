/*
 * Holds typed references to the ten child views of the standings_item_view merge layout. Because
 * the layout is a merge, inflate adds its children straight into the given parent, which must be
 * the ConstraintLayout that owns them, and bind then looks each child up in that parent. All ten
 * lookups must succeed; otherwise bind throws, naming the first missing ID.
 */
package origins.clubapp.matchui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import origins.clubapp.matchui.R;

/**
 * Binds standings_item_view, a merge layout inflated into a StandingsItemView (ConstraintLayout):
 * rank, evolution, logo, team and the figures of one table row.
 */
public final class StandingsItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView difference;

  @NonNull
  public final TextView drawn;

  @NonNull
  public final ImageView evolution;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView lost;

  @NonNull
  public final TextView played;

  @NonNull
  public final TextView points;

  @NonNull
  public final TextView rank;

  @NonNull
  public final TextView team;

  @NonNull
  public final TextView won;

  /**
   * Only bind calls this, after every view was found.
   */
  private StandingsItemViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView difference, @NonNull TextView drawn, @NonNull ImageView evolution, @NonNull ImageView logo, @NonNull TextView lost, @NonNull TextView played, @NonNull TextView points, @NonNull TextView rank, @NonNull TextView team, @NonNull TextView won) {
    this.rootView = rootView;
    this.difference = difference;
    this.drawn = drawn;
    this.evolution = evolution;
    this.logo = logo;
    this.lost = lost;
    this.played = played;
    this.points = points;
    this.rank = rank;
    this.team = team;
    this.won = won;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * There is no parentless inflate, because a merge layout cannot be inflated without a parent to
   * receive its children.
   */
  @NonNull
  public static StandingsItemViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // @NonNull is only an annotation, so a null parent is rejected here before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate attaches to parent, as a merge root requires; the children now sit directly in
    // parent, which is why bind receives parent.
    inflater.inflate(R.layout.standings_item_view, parent);
    return bind(parent);
  }

  @NonNull
  public static StandingsItemViewBinding bind(@NonNull View rootView) {
    // id records the lookup in progress, so after a break it holds the ID that was not found.
    int id;
    missingId: {
      // Lookups run in field order; with both difference and drawn missing, the error names
      // difference.
      id = R.id.difference;
      TextView difference = ViewBindings.findChildViewById(rootView, id);
      if (difference == null) {
        break missingId;
      }

      id = R.id.drawn;
      TextView drawn = ViewBindings.findChildViewById(rootView, id);
      if (drawn == null) {
        break missingId;
      }

      id = R.id.evolution;
      ImageView evolution = ViewBindings.findChildViewById(rootView, id);
      if (evolution == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.lost;
      TextView lost = ViewBindings.findChildViewById(rootView, id);
      if (lost == null) {
        break missingId;
      }

      id = R.id.played;
      TextView played = ViewBindings.findChildViewById(rootView, id);
      if (played == null) {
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

      id = R.id.team;
      TextView team = ViewBindings.findChildViewById(rootView, id);
      if (team == null) {
        break missingId;
      }

      id = R.id.won;
      TextView won = ViewBindings.findChildViewById(rootView, id);
      if (won == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; for this merge layout that is the
      // parent passed to inflate or bind.
      return new StandingsItemViewBinding((ConstraintLayout) rootView, difference, drawn, evolution, logo, lost, played, points, rank, team, won);
    }
    // getResourceName turns the numeric ID into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
