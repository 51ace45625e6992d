/*
 * Holds typed references to the views of the standings_fragment layout, each looked up once by id.
 * Either inflate overload inflates the layout without attaching it, adds it to the parent only
 * when asked, and hands the root to bind. bind checks each required child in turn and returns the
 * binding only when all six are found.
 */
package origins.clubapp.standings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.galvimex.components.views2.base.container.ContainerView;

import origins.clubapp.standings.R;

/**
 * Binds standings_fragment: a LinearLayout root with the competition filter label (champName), the
 * table switch (back, titlePager, next in standingsNav) and the content container.
 */
public final class StandingsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView champName;

  @NonNull
  public final ContainerView mainContainerView;

  @NonNull
  public final ImageView next;

  @NonNull
  public final LinearLayout standingsNav;

  @NonNull
  public final ViewPager titlePager;

  private StandingsFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull TextView champName, @NonNull ContainerView mainContainerView, @NonNull ImageView next, @NonNull LinearLayout standingsNav, @NonNull ViewPager titlePager) {
    this.rootView = rootView;
    this.back = back;
    this.champName = champName;
    this.mainContainerView = mainContainerView;
    this.next = next;
    this.standingsNav = standingsNav;
    this.titlePager = titlePager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StandingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StandingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view separately makes inflate return the
    // layout's own root rather than the parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.standings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StandingsFragmentBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after any break it still names the first view that was not
    // found.
    int id;
    // Each lookup breaks out of this labelled block at the first child that is not found; reaching
    // the constructor means every required view exists.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.champName;
      TextView champName = ViewBindings.findChildViewById(rootView, id);
      if (champName == null) {
        break missingId;
      }

      id = R.id.mainContainerView;
      ContainerView mainContainerView = ViewBindings.findChildViewById(rootView, id);
      if (mainContainerView == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.standingsNav;
      LinearLayout standingsNav = ViewBindings.findChildViewById(rootView, id);
      if (standingsNav == null) {
        break missingId;
      }

      id = R.id.titlePager;
      ViewPager titlePager = ViewBindings.findChildViewById(rootView, id);
      if (titlePager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind must be given a view whose type matches the
      // layout's root.
      return new StandingsFragmentBinding((LinearLayout) rootView, back, champName, mainContainerView, next, standingsNav, titlePager);
    }
    // The id's resource name goes into the exception so the missing view can be identified by name
    // instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
