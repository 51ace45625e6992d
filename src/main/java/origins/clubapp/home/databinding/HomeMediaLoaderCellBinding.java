/*
 * Wraps the home_media_loader_cell layout and exposes only its FrameLayout root. No child is
 * looked up, so bind just rejects a null root and casts it.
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

/**
 * Use the static factory methods to create instances of this class.
 */
public final class HomeMediaLoaderCellBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private HomeMediaLoaderCellBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMediaLoaderCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMediaLoaderCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the new view that bind casts; attachToParent set to true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.home_media_loader_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMediaLoaderCellBinding bind(@NonNull View rootView) {
    // A null root fails here, naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than FrameLayout throws ClassCastException.
    return new HomeMediaLoaderCellBinding((FrameLayout) rootView);
  }
}
