/*
 * Binds the albums cell layout: a ConstraintLayout with a ViewPager2 for album pages, a category
 * title, a "more" text and a CircleIndicator3 page indicator. Each inflate overload produces a
 * root view that bind scans for the four children in a fixed order. The first id not found becomes
 * the message of a NullPointerException; otherwise all four references are stored in final fields
 * alongside the root. This class only holds the indicator and does not connect it to albumsPager.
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

public final class HomeAlbumsCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 albumsPager;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final TextView more;

  @NonNull
  public final CircleIndicator3 pageIndicator;

  private HomeAlbumsCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 albumsPager, @NonNull TextView categoryName, @NonNull TextView more,
      @NonNull CircleIndicator3 pageIndicator) {
    this.rootView = rootView;
    this.albumsPager = albumsPager;
    this.categoryName = categoryName;
    this.more = more;
    this.pageIndicator = pageIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeAlbumsCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeAlbumsCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false and calling addView separately makes attaching optional. A true
    // flag with a null parent fails in addView.
    View root = inflater.inflate(R.layout.home_albums_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeAlbumsCellBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // Lookup order matters only for the error message: with albumsPager and more both missing,
      // the message names albumsPager.
      id = R.id.albumsPager;
      ViewPager2 albumsPager = ViewBindings.findChildViewById(rootView, id);
      if (albumsPager == null) {
        break missingId;
      }

      id = R.id.categoryName;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.pageIndicator;
      CircleIndicator3 pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      // All four lookups must succeed before the root is cast and the binding is built.
      return new HomeAlbumsCellBinding((ConstraintLayout) rootView, albumsPager, categoryName, more,
          pageIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
