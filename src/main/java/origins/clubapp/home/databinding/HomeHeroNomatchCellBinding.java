/*
 * Binds the home_hero_nomatch_cell layout to typed fields: category and title texts, an image, a
 * more button, two guidelines and a nested sponsor binding. Both inflate overloads end in bind,
 * which resolves the seven children in order and wraps the sponsor child in its own
 * HomeHeroSponsorBinding. It constructs this binding only if every lookup succeeded; otherwise it
 * throws a NullPointerException naming the first missing id.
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

public final class HomeHeroNomatchCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView category;

  @NonNull
  public final Guideline contentEnd;

  @NonNull
  public final Guideline contentStart;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialButton more;

  /**
   * Holds the nested binding for the included sponsor layout rather than a view.
   */
  @NonNull
  public final HomeHeroSponsorBinding sponsor;

  @NonNull
  public final TextView title;

  private HomeHeroNomatchCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView category, @NonNull Guideline contentEnd, @NonNull Guideline contentStart,
      @NonNull ImageView image, @NonNull MaterialButton more,
      @NonNull HomeHeroSponsorBinding sponsor, @NonNull TextView title) {
    this.rootView = rootView;
    this.category = category;
    this.contentEnd = contentEnd;
    this.contentStart = contentStart;
    this.image = image;
    this.more = more;
    this.sponsor = sponsor;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHeroNomatchCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached and then added with addView when requested, so
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static HomeHeroNomatchCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_hero_nomatch_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHeroNomatchCellBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Since id is assigned before each lookup, a break leaves it on the absent view; with image
    // missing, category and both guidelines pass and the error names R.id.image.
    missingId: {
      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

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

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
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
      // Wrapped before title is checked, so the sponsor's own bind runs even if title later turns
      // out to be missing.
      HomeHeroSponsorBinding binding_sponsor = HomeHeroSponsorBinding.bind(sponsor);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast, or it throws ClassCastException.
      return new HomeHeroNomatchCellBinding((ConstraintLayout) rootView, category, contentEnd,
          contentStart, image, more, binding_sponsor, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
