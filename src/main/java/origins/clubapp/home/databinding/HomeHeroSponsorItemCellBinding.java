/*
 * Wraps the home_hero_sponsor_item_cell layout, whose root is itself the one exposed view, an
 * ImageView. bind does no child lookup; it rejects a null root, casts it, and stores it in both
 * fields.
 */
package origins.clubapp.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import origins.clubapp.home.R;

/**
 * Use the static factory methods to create instances of this class.
 */
public final class HomeHeroSponsorItemCellBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * The same ImageView object as rootView, since bind passes one cast view for both.
   */
  @NonNull
  public final ImageView sponsorLogo;

  private HomeHeroSponsorItemCellBinding(@NonNull ImageView rootView,
      @NonNull ImageView sponsorLogo) {
    this.rootView = rootView;
    this.sponsorLogo = sponsorLogo;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHeroSponsorItemCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHeroSponsorItemCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the ImageView itself; attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.home_hero_sponsor_item_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHeroSponsorItemCellBinding bind(@NonNull View rootView) {
    // A null root is rejected here with a message naming the parameter, before any cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView throws ClassCastException here.
    ImageView sponsorLogo = (ImageView) rootView;

    return new HomeHeroSponsorItemCellBinding((ImageView) rootView, sponsorLogo);
  }
}
