/*
 * Binds the home_hero_goal_info_away_cell layout, a LinearLayout with an icon image and name and
 * time texts, to typed fields. Both inflate overloads end in bind, which resolves the three
 * children in order and either returns the binding or throws a NullPointerException naming the
 * first absent id.
 */
package origins.clubapp.home.databinding;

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

import origins.clubapp.home.R;

public final class HomeHeroGoalInfoAwayCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  /**
   * Reached only from bind once icon, name and time have all been found, so none of the fields is
   * ever null.
   */
  private HomeHeroGoalInfoAwayCellBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView name, @NonNull TextView time) {
    this.rootView = rootView;
    this.icon = icon;
    this.name = name;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHeroGoalInfoAwayCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The tree is always inflated unattached; attaching, if asked, happens through addView, so
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static HomeHeroGoalInfoAwayCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_hero_goal_info_away_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHeroGoalInfoAwayCellBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup so the thrown message can name it; with only time missing, icon
    // and name pass, the break leaves id at R.id.time, and the error names that view.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new HomeHeroGoalInfoAwayCellBinding((LinearLayout) rootView, icon, name, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
