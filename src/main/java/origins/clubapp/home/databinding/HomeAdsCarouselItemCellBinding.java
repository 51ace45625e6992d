/*
 * Wraps the ads carousel item layout, whose root view is itself the only bound view, an ImageView.
 * inflate creates the view and hands it to bind, which needs no id lookup because the root and
 * adsImage are the same object.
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

public final class HomeAdsCarouselItemCellBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView adsImage;

  private HomeAdsCarouselItemCellBinding(@NonNull ImageView rootView,
      @NonNull ImageView adsImage) {
    this.rootView = rootView;
    this.adsImage = adsImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeAdsCarouselItemCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeAdsCarouselItemCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since the view is added with addView
    // after inflation.
    View root = inflater.inflate(R.layout.home_ads_carousel_item_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeAdsCarouselItemCellBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException named after the parameter, because the
    // non-null annotation is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootView and adsImage refer to the same ImageView. A root of any other type throws
    // ClassCastException here.
    ImageView adsImage = (ImageView) rootView;

    return new HomeAdsCarouselItemCellBinding((ImageView) rootView, adsImage);
  }
}
