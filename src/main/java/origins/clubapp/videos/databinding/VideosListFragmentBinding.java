/*
 * Holds typed references to the videos list screen: a ConstraintLayout root with a RecyclerView, a
 * SwipeRefreshLayout, a Toolbar and a TextView. inflate creates the layout and passes its root to
 * bind. bind looks up the four children in a fixed order and throws on the first that is absent.
 * Instances exist only through these factories, since the constructor is private.
 */
package origins.clubapp.videos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import origins.clubapp.videos.R;

public final class VideosListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView contentRecyclerView;

  @NonNull
  public final SwipeRefreshLayout contentRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarText;

  private VideosListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView contentRecyclerView,
      @NonNull SwipeRefreshLayout contentRefreshLayout, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarText) {
    this.rootView = rootView;
    this.contentRecyclerView = contentRecyclerView;
    this.contentRefreshLayout = contentRefreshLayout;
    this.toolbar = toolbar;
    this.toolbarText = toolbarText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideosListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideosListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root that bind needs; attaching
    // is done separately when requested.
    View root = inflater.inflate(R.layout.videos_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideosListFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to the error below.
    int id;
    missingId: {
      // The first two lookups use the snake_case ids content_recycler_view and
      // content_refresh_layout, while the other two match their camelCase field names. The layout
      // must define these exact ids.
      id = R.id.content_recycler_view;
      RecyclerView contentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contentRecyclerView == null) {
        break missingId;
      }

      id = R.id.content_refresh_layout;
      SwipeRefreshLayout contentRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarText;
      TextView toolbarText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, otherwise it throws
      // ClassCastException.
      return new VideosListFragmentBinding((ConstraintLayout) rootView, contentRecyclerView,
          contentRefreshLayout, toolbar, toolbarText);
    }
    // id holds the last id tried, which is the missing one. For example, if toolbar is absent, the
    // message names the resource of R.id.toolbar and toolbarText is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
