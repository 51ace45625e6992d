/*
 * Binds the views of the activity_main layout to typed fields. Both inflate overloads build the
 * view tree and pass its root to bind. bind looks up each required child by id and either returns
 * the binding or throws when a child is absent. The root ConstraintLayout is returned by getRoot
 * and is also exposed as mainView.
 */
package origins.clubapp.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import origins.clubapp.main.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView mainNavHost;

  @NonNull
  public final ConstraintLayout mainView;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView mainNavHost, @NonNull ConstraintLayout mainView) {
    this.rootView = rootView;
    this.mainNavHost = mainNavHost;
    this.mainView = mainView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added by hand afterwards, so root is the
    // layout's own top view, which is what bind expects. A true attachToParent therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block to the shared error path, and id still
    // holds the resource that was not found.
    missingId: {
      id = R.id.mainNavHost;
      FragmentContainerView mainNavHost = ViewBindings.findChildViewById(rootView, id);
      if (mainNavHost == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the view carrying the root's own id is
      // taken by casting rootView rather than by lookup.
      ConstraintLayout mainView = (ConstraintLayout) rootView;

      return new ActivityMainBinding((ConstraintLayout) rootView, mainNavHost, mainView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
