/*
 * Holds direct references to the views of the home_hero_prematch_cell layout: ten views found by
 * ID, one of which, sponsor, is wrapped in a HomeHeroSponsorBinding. The inflate overloads create
 * the layout and pass its root to bind, which looks up each ID in a fixed order and hands the
 * results to the private constructor. Fields are final and all point into one view tree. bind
 * throws on the first ID it cannot find, so no partial binding is ever returned.
 */
package origins.clubapp.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import origins.clubapp.home.R;
import origins.clubapp.home.view.CountdownView;

/**
 * Use the static factory methods to create instances of this class.
 */
public final class HomeHeroPrematchCellBinding implements ViewBinding {
  /**
   * The top-level view, reachable only through getRoot; bind casts it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline contentEnd;

  @NonNull
  public final Guideline contentStart;

  /**
   * Typed as the app's CountdownView, so a view of any other class under this ID fails with
   * ClassCastException at the lookup's assignment.
   */
  @NonNull
  public final CountdownView countdown;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView matchDate;

  @NonNull
  public final MaterialButton more;

  /**
   * The nested sponsor binding rather than a view; its root is sponsor.getRoot().
   */
  @NonNull
  public final HomeHeroSponsorBinding sponsor;

  @NonNull
  public final ImageView teamALogo;

  @NonNull
  public final ImageView teamBLogo;

  @NonNull
  public final TextView versusLabel;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private HomeHeroPrematchCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline contentEnd, @NonNull Guideline contentStart,
      @NonNull CountdownView countdown, @NonNull ImageView image, @NonNull TextView matchDate,
      @NonNull MaterialButton more, @NonNull HomeHeroSponsorBinding sponsor,
      @NonNull ImageView teamALogo, @NonNull ImageView teamBLogo, @NonNull TextView versusLabel) {
    this.rootView = rootView;
    this.contentEnd = contentEnd;
    this.contentStart = contentStart;
    this.countdown = countdown;
    this.image = image;
    this.matchDate = matchDate;
    this.more = more;
    this.sponsor = sponsor;
    this.teamALogo = teamALogo;
    this.teamBLogo = teamBLogo;
    this.versusLabel = versusLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHeroPrematchCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHeroPrematchCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only. Attaching by hand keeps root as the new view, which
    // is what bind must receive.
    View root = inflater.inflate(R.layout.home_hero_prematch_cell, parent, false);
    // attachToParent set to true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHeroPrematchCellBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its ID.
    int id;
    // For example, if contentEnd and contentStart are found but countdown is not, id still holds
    // R.id.countdown, the message names it, and image through versusLabel are never looked up.
    missingId: {
      id = R.id.contentEnd;
      Guideline contentEnd = ViewBindings.findChildViewById(rootView, id);
      if (contentEnd == null) {
        break missingId;
      }

      id = R.id.contentStart;
      Guideline contentStart = ViewBindings.findChildViewById(rootView, id);
      if (contentStart == null) {
        break missingId;
      }

      id = R.id.countdown;
      CountdownView countdown = ViewBindings.findChildViewById(rootView, id);
      if (countdown == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.matchDate;
      TextView matchDate = ViewBindings.findChildViewById(rootView, id);
      if (matchDate == null) {
        break missingId;
      }

      id = R.id.more;
      MaterialButton more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.sponsor;
      View sponsor = ViewBindings.findChildViewById(rootView, id);
      if (sponsor == null) {
        break missingId;
      }
      // This nested bind throws on its own if sponsorList or sponsorPresentedBy is missing, so
      // that error surfaces before teamALogo, teamBLogo and versusLabel are checked.
      HomeHeroSponsorBinding binding_sponsor = HomeHeroSponsorBinding.bind(sponsor);

      id = R.id.teamALogo;
      ImageView teamALogo = ViewBindings.findChildViewById(rootView, id);
      if (teamALogo == null) {
        break missingId;
      }

      id = R.id.teamBLogo;
      ImageView teamBLogo = ViewBindings.findChildViewById(rootView, id);
      if (teamBLogo == null) {
        break missingId;
      }

      id = R.id.versusLabel;
      TextView versusLabel = ViewBindings.findChildViewById(rootView, id);
      if (versusLabel == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new HomeHeroPrematchCellBinding((ConstraintLayout) rootView, contentEnd, contentStart,
          countdown, image, matchDate, more, binding_sponsor, teamALogo, teamBLogo, versusLabel);
    }
    // Converts the numeric ID into its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
