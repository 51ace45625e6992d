/*
 * Binds the home_hero_loader layout, whose root FrameLayout is its only bound view, so the binding
 * exists just to inflate that layout and hand back its root.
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

public final class HomeHeroLoaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private HomeHeroLoaderBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHeroLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHeroLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_hero_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * There are no child lookups that would touch rootView, and casting null succeeds in Java, so
   * this explicit check keeps a null root from producing a binding whose getRoot returns null.
   */
  @NonNull
  public static HomeHeroLoaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HomeHeroLoaderBinding((FrameLayout) rootView);
  }
}
