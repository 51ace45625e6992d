/*
 * Holds typed references to the views of the ads carousel cell layout, so callers reach them
 * without repeated id lookups. Each inflate overload builds the view tree and passes it to bind,
 * which looks up each required child by id. A binding object exists only once all three children
 * have been found. The root must be a ConstraintLayout, and the final fields tie each binding to
 * the one view tree it was built from.
 */
package origins.clubapp.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import me.relex.circleindicator.CircleIndicator3;

import origins.clubapp.home.R;

public final class HomeAdsCarouselCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 adsPager;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final CircleIndicator3 pageIndicator;

  private HomeAdsCarouselCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 adsPager, @NonNull TextView categoryName,
      @NonNull CircleIndicator3 pageIndicator) {
    this.rootView = rootView;
    this.adsPager = adsPager;
    this.categoryName = categoryName;
    this.pageIndicator = pageIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeAdsCarouselCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeAdsCarouselCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView separately lets the parent supply
    // layout params while the flag alone decides attachment. When attachToParent is true, parent
    // must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.home_ads_carousel_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeAdsCarouselCellBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the order pager, category name, indicator. If several ids are absent, the
      // exception names the pager.
      id = R.id.adsPager;
      ViewPager2 adsPager = ViewBindings.findChildViewById(rootView, id);
      if (adsPager == null) {
        break missingId;
      }

      id = R.id.categoryName;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.pageIndicator;
      CircleIndicator3 pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root isn't a ConstraintLayout, even
      // when all three children were found.
      return new HomeAdsCarouselCellBinding((ConstraintLayout) rootView, adsPager, categoryName,
          pageIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
