/*
 * Binds the home fragment layout into a caller-supplied parent: a toolbar container with logo and
 * profile images, a SwipeRefreshLayout and a NestedScrollAwareRecyclerView. Unlike the single-root
 * bindings, inflate requires a parent, inflates the layout straight into it and then binds the
 * parent itself, so getRoot returns that parent. bind looks up the five children by id in a fixed
 * order and throws with the resource name of the first missing id. Only a full set produces a
 * binding.
 */
package origins.clubapp.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvimex.coreui.utils.NestedScrollAwareRecyclerView;

import origins.clubapp.home.R;

public final class HomeFragmentBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class, since the root is whatever parent was passed to
   * inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final NestedScrollAwareRecyclerView contentRecyclerView;

  @NonNull
  public final SwipeRefreshLayout contentRefreshLayout;

  @NonNull
  public final ImageView profile;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final ImageView toolbarLogo;

  private HomeFragmentBinding(@NonNull View rootView,
      @NonNull NestedScrollAwareRecyclerView contentRecyclerView,
      @NonNull SwipeRefreshLayout contentRefreshLayout, @NonNull ImageView profile,
      @NonNull ConstraintLayout toolbarContainer, @NonNull ImageView toolbarLogo) {
    this.rootView = rootView;
    this.contentRecyclerView = contentRecyclerView;
    this.contentRefreshLayout = contentRefreshLayout;
    this.profile = profile;
    this.toolbarContainer = toolbarContainer;
    this.toolbarLogo = toolbarLogo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because it becomes the root; a null is rejected here with the name
    // parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Given a non-null root and no attach flag, LayoutInflater adds the inflated views to parent.
    // The layout's views therefore become descendants of parent before bind searches it.
    inflater.inflate(R.layout.home_fragment, parent);
    return bind(parent);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // The first lookup that fails ends the search. For example, if both content_refresh_layout
      // and profile are absent, the message names content_refresh_layout.
      id = R.id.content_recycler_view;
      NestedScrollAwareRecyclerView contentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contentRecyclerView == null) {
        break missingId;
      }

      id = R.id.content_refresh_layout;
      SwipeRefreshLayout contentRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentRefreshLayout == null) {
        break missingId;
      }

      id = R.id.profile;
      ImageView profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      ConstraintLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.toolbarLogo;
      ImageView toolbarLogo = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLogo == null) {
        break missingId;
      }

      // rootView is stored uncast, so any View whose descendants carry these five ids can be
      // bound.
      return new HomeFragmentBinding(rootView, contentRecyclerView, contentRefreshLayout, profile,
          toolbarContainer, toolbarLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
