/*
 * Wraps the albums loader cell layout, which exposes no child views, so the binding holds only its
 * FrameLayout root. inflate creates the view, and bind checks it for null and casts it.
 */
package origins.clubapp.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import origins.clubapp.home.R;

public final class HomeAlbumsLoaderCellBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private HomeAlbumsLoaderCellBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeAlbumsLoaderCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeAlbumsLoaderCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.home_albums_loader_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeAlbumsLoaderCellBinding bind(@NonNull View rootView) {
    // Annotations do not stop a null at run time, so this explicit check throws with the name
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root isn't a FrameLayout.
    return new HomeAlbumsLoaderCellBinding((FrameLayout) rootView);
  }
}
