/*
 * Wraps the root ConstraintLayout of the match_center_standings_container_fragment layout together
 * with a nested binding for its mainContainerView child. Callers either inflate the layout through
 * one of the two inflate methods or pass an existing root to bind. Both routes end in bind, which
 * finds the child, wraps it in a CommonFragmentContentBinding and builds the holder through the
 * private constructor.
 */
package origins.clubapp.matchcenterstandings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvimex.coreui.databinding.CommonFragmentContentBinding;

import origins.clubapp.matchcenterstandings.R;

public final class MatchCenterStandingsContainerFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a raw view, so the child's own views are reached through
   * this field; it is built once in bind and never replaced.
   */
  @NonNull
  public final CommonFragmentContentBinding mainContainerView;

  private MatchCenterStandingsContainerFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonFragmentContentBinding mainContainerView) {
    this.rootView = rootView;
    this.mainContainerView = mainContainerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchCenterStandingsContainerFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchCenterStandingsContainerFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when attaching, so the parent still
    // supplies the root's layout params while the add happens below; passing true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.match_center_standings_container_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchCenterStandingsContainerFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.mainContainerView;
      View mainContainerView = ViewBindings.findChildViewById(rootView, id);
      if (mainContainerView == null) {
        break missingId;
      }
      CommonFragmentContentBinding binding_mainContainerView = CommonFragmentContentBinding.bind(mainContainerView);

      // The cast runs only after the child lookup and nested bind succeed, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than the missing-view error.
      return new MatchCenterStandingsContainerFragmentBinding((ConstraintLayout) rootView, binding_mainContainerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
