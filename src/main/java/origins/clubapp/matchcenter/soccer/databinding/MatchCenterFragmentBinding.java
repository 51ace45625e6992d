/*
 * Binds the match_center_fragment layout, whose root is a CoordinatorLayout holding an app bar
 * with a collapsing toolbar, a header, a tab strip, a ViewPager2 and a MatchView. inflate builds
 * the tree unattached, optionally adds it to a parent, and then calls bind. bind resolves every
 * required child by id in a fixed order. If all are found it returns one binding holding them,
 * otherwise it throws on the first missing id. matchCenterContainer and getRoot return the same
 * root object.
 */
package origins.clubapp.matchcenter.soccer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import origins.clubapp.matchcenter.soccer.R;
import origins.clubapp.matchcenter.soccer.view.MatchView;

public final class MatchCenterFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final CoordinatorLayout matchCenterContainer;

  @NonNull
  public final ViewPager2 matchCenterPager;

  @NonNull
  public final MatchView matchView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarText;

  private MatchCenterFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull LinearLayout header, @NonNull CoordinatorLayout matchCenterContainer,
      @NonNull ViewPager2 matchCenterPager, @NonNull MatchView matchView,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull TextView toolbarText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.header = header;
    this.matchCenterContainer = matchCenterContainer;
    this.matchCenterPager = matchCenterPager;
    this.matchView = matchView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.toolbarText = toolbarText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchCenterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchCenterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is never attached here, so root is the CoordinatorLayout itself, which bind needs
    // for its casts.
    View root = inflater.inflate(R.layout.match_center_fragment, parent, false);
    // A true attachToParent with a null parent would fail at addView, so callers pass a parent
    // whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchCenterFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below writes its id first and breaks on null. The code after this block only
    // runs after a break, and at that point id identifies the missing view.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The container id belongs to the root itself, and findChildViewById does not match the
      // root, so the root is cast here. A root that is not a CoordinatorLayout throws
      // ClassCastException instead of the missing-view error.
      CoordinatorLayout matchCenterContainer = (CoordinatorLayout) rootView;

      // Lookups run in field order, so with both the pager and the toolbar absent, only
      // match_center_pager is reported.
      id = R.id.match_center_pager;
      ViewPager2 matchCenterPager = ViewBindings.findChildViewById(rootView, id);
      if (matchCenterPager == null) {
        break missingId;
      }

      id = R.id.matchView;
      // MatchView is a custom class, and findChildViewById casts whatever view carries this id to
      // it. The layout therefore has to declare that exact type under this id.
      MatchView matchView = ViewBindings.findChildViewById(rootView, id);
      if (matchView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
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

      // The constructor is reached only after every lookup succeeded, which is what keeps each
      // public field non-null.
      return new MatchCenterFragmentBinding((CoordinatorLayout) rootView, appBar, collapsingToolbar,
          header, matchCenterContainer, matchCenterPager, matchView, tabLayout, toolbar,
          toolbarText);
    }
    // Any null lookup ends here: the resource name of the first missing id goes into a
    // NullPointerException rather than a partly filled binding being returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
