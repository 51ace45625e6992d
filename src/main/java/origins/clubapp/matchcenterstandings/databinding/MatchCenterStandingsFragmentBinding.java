/*
 * Holds typed references to the four required children of the match_center_standings_fragment
 * layout: a SwipeRefreshLayout, a plain View, a StandingsHeaderView and a StandingsView. Both
 * inflate overloads inflate the layout and hand its root to bind. bind looks up each child in a
 * fixed order and either returns a fully populated binding or throws naming the first id it could
 * not find. Every field is final and set once in the private constructor, so a binding never holds
 * a partial set of views.
 */
package origins.clubapp.matchcenterstandings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import origins.clubapp.matchcenterstandings.R;
import origins.clubapp.matchui.views.StandingsHeaderView;
import origins.clubapp.matchui.views.StandingsView;

public final class MatchCenterStandingsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found through R.id.content_refresh_layout, not an id matching the field name, so renaming that
   * id in the layout means changing the lookup in bind too.
   */
  @NonNull
  public final SwipeRefreshLayout contentRefreshLayout;

  @NonNull
  public final View fakeShadow;

  @NonNull
  public final StandingsHeaderView standingsHeaderView;

  @NonNull
  public final StandingsView standingsView;

  private MatchCenterStandingsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRefreshLayout contentRefreshLayout, @NonNull View fakeShadow,
      @NonNull StandingsHeaderView standingsHeaderView, @NonNull StandingsView standingsView) {
    this.rootView = rootView;
    this.contentRefreshLayout = contentRefreshLayout;
    this.fakeShadow = fakeShadow;
    this.standingsHeaderView = standingsHeaderView;
    this.standingsView = standingsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchCenterStandingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout params are not resolved against a container and
    // the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchCenterStandingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.match_center_standings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchCenterStandingsFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.content_refresh_layout;
      // findChildViewById searches below rootView, not rootView itself, and its generic result is
      // cast to the local's type on assignment, so a view with this id but of another class fails
      // here with ClassCastException.
      SwipeRefreshLayout contentRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentRefreshLayout == null) {
        break missingId;
      }

      id = R.id.fakeShadow;
      View fakeShadow = ViewBindings.findChildViewById(rootView, id);
      if (fakeShadow == null) {
        break missingId;
      }

      id = R.id.standingsHeaderView;
      StandingsHeaderView standingsHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (standingsHeaderView == null) {
        break missingId;
      }

      id = R.id.standingsView;
      StandingsView standingsView = ViewBindings.findChildViewById(rootView, id);
      if (standingsView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root cast comes last, so a wrong root
      // type is reported only once every child is present.
      return new MatchCenterStandingsFragmentBinding((ConstraintLayout) rootView,
          contentRefreshLayout, fakeShadow, standingsHeaderView, standingsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
