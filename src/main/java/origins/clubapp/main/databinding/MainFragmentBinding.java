/*
 * Binds the main_fragment layout: a ConstraintLayout root holding two FragmentContainerViews, one
 * for the bottom menu and one for navigation content. inflate creates the tree unattached,
 * optionally adds it to the parent, and then calls bind. bind resolves both containers by id and
 * throws a NullPointerException naming the first one it cannot find.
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

public final class MainFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView bottomMenu;

  @NonNull
  public final FragmentContainerView navHostContainer;

  private MainFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView bottomMenu,
      @NonNull FragmentContainerView navHostContainer) {
    this.rootView = rootView;
    this.bottomMenu = bottomMenu;
    this.navHostContainer = navHostContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root instead of the parent. The optional
    // addView below then attaches it, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id pointing
    // at the missing view.
    missingId: {
      id = R.id.bottomMenu;
      FragmentContainerView bottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenu == null) {
        break missingId;
      }

      // Lookups run in field order, so if both containers are absent only bottomMenu is reported.
      id = R.id.nav_host_container;
      FragmentContainerView navHostContainer = ViewBindings.findChildViewById(rootView, id);
      if (navHostContainer == null) {
        break missingId;
      }

      return new MainFragmentBinding((ConstraintLayout) rootView, bottomMenu, navHostContainer);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
