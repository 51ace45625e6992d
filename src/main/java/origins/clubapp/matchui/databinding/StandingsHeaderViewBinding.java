/*
 * Binds the standings_header_view layout, whose eight TextView columns are inflated into a
 * caller-supplied parent instead of a root of their own. The only inflate overload attaches the
 * layout to parent and then binds parent itself, so getRoot returns that parent as a plain View.
 * bind looks up the columns in alphabetical order and returns a holder only when all eight exist;
 * otherwise it throws naming the first missing id.
 */
package origins.clubapp.matchui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import origins.clubapp.matchui.R;

public final class StandingsHeaderViewBinding implements ViewBinding {
  /**
   * Typed View, not a specific container, because it is whichever parent the caller passed to
   * inflate or the view given to bind, and no cast is applied to it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView difference;

  @NonNull
  public final TextView drawn;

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

  private StandingsHeaderViewBinding(@NonNull View rootView, @NonNull TextView difference,
      @NonNull TextView drawn, @NonNull TextView lost, @NonNull TextView played,
      @NonNull TextView points, @NonNull TextView rank, @NonNull TextView team,
      @NonNull TextView won) {
    this.rootView = rootView;
    this.difference = difference;
    this.drawn = drawn;
    this.lost = lost;
    this.played = played;
    this.points = points;
    this.rank = rank;
    this.team = team;
    this.won = won;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No overload without a parent exists, since the layout is always attached to the given
   * container.
   */
  @NonNull
  public static StandingsHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so this check makes a null parent fail at once with the
    // message parent instead of deeper inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the result to parent; its return value is discarded
    // because bind works from parent.
    inflater.inflate(R.layout.standings_header_view, parent);
    // Binding parent means the search covers all of parent's descendants, so parent should not
    // already hold other views with these ids, as the search may return one of those instead.
    return bind(parent);
  }

  @NonNull
  public static StandingsHeaderViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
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

      // No cast is applied to rootView, so any View root is accepted here, unlike the bindings
      // above that require a ConstraintLayout or FrameLayout root.
      return new StandingsHeaderViewBinding(rootView, difference, drawn, lost, played, points, rank,
          team, won);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
