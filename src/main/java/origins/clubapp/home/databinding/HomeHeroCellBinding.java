/*
 * Binds the home_hero_cell layout, a FrameLayout holding a RecyclerView pager and a
 * CircleIndicator2 page indicator, to typed fields. The inflate overloads produce the tree and
 * pass it to bind, which looks up both children and builds the binding only when both exist,
 * otherwise throwing a NullPointerException that names the missing id.
 */
package origins.clubapp.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.relex.circleindicator.CircleIndicator2;

import origins.clubapp.home.R;

public final class HomeHeroCellBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleIndicator2 pageIndicator;

  @NonNull
  public final RecyclerView pager;

  private HomeHeroCellBinding(@NonNull FrameLayout rootView,
      @NonNull CircleIndicator2 pageIndicator, @NonNull RecyclerView pager) {
    this.rootView = rootView;
    this.pageIndicator = pageIndicator;
    this.pager = pager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHeroCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; when attachToParent is true the root is added by addView,
   * which needs a non-null parent.
   */
  @NonNull
  public static HomeHeroCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_hero_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHeroCellBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // pageIndicator is checked before pager, so if both are absent the message names
    // pageIndicator.
    missingId: {
      id = R.id.pageIndicator;
      CircleIndicator2 pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.pager;
      RecyclerView pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root class throws
      // ClassCastException here.
      return new HomeHeroCellBinding((FrameLayout) rootView, pageIndicator, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
