/*
 * Wraps the home_standings_loader_cell layout and exposes only its FrameLayout root. No child view
 * is looked up, so bind only rejects a null root and casts it; both inflate overloads end in that
 * bind call.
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
public final class HomeStandingsLoaderCellBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private HomeStandingsLoaderCellBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeStandingsLoaderCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeStandingsLoaderCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the new view that bind casts; attachToParent set to true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.home_standings_loader_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeStandingsLoaderCellBinding bind(@NonNull View rootView) {
    // A null root fails here, naming the parameter, before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException.
    return new HomeStandingsLoaderCellBinding((FrameLayout) rootView);
  }
}
