/*
 * Wraps the inflated home_gaming_cell layout so callers reach its eight named views as typed
 * fields instead of looking them up by id. Both inflate overloads build the view tree and pass its
 * root to bind. bind checks every required child in a fixed order and constructs the binding only
 * when all are found. A missing child stops binding with a NullPointerException naming that view's
 * resource, so a layout that drops or renames an id fails at the first bind rather than later at
 * use.
 */
package origins.clubapp.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import origins.clubapp.home.R;
import origins.clubapp.home.view.CountdownView;

public final class HomeGamingCellBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot typed as ConstraintLayout;
   * bind casts to that type, so a root of another class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CountdownView countdown;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialButton gamingBtn;

  @NonNull
  public final TextView gamingMsg;

  @NonNull
  public final TextView message;

  @NonNull
  public final ImageView sponsorLogo;

  private HomeGamingCellBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView background,
      @NonNull CardView cardView, @NonNull CountdownView countdown, @NonNull View divider,
      @NonNull MaterialButton gamingBtn, @NonNull TextView gamingMsg, @NonNull TextView message,
      @NonNull ImageView sponsorLogo) {
    this.rootView = rootView;
    this.background = background;
    this.cardView = cardView;
    this.countdown = countdown;
    this.divider = divider;
    this.gamingBtn = gamingBtn;
    this.gamingMsg = gamingMsg;
    this.message = message;
    this.sponsorLogo = sponsorLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeGamingCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so the parent only supplies layout parameters and
   * attaching is done separately by addView; attachToParent true with a null parent fails at
   * addView with NullPointerException.
   */
  @NonNull
  public static HomeGamingCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_gaming_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeGamingCellBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step assigns id before its lookup, so when a break leaves the block, id still names the
    // absent view; if cardView is missing, background passes, id becomes R.id.cardView, and the
    // exception reports that name. With several views missing, only the first in this order is
    // reported.
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.countdown;
      CountdownView countdown = ViewBindings.findChildViewById(rootView, id);
      if (countdown == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.gaming_btn;
      MaterialButton gamingBtn = ViewBindings.findChildViewById(rootView, id);
      if (gamingBtn == null) {
        break missingId;
      }

      id = R.id.gamingMsg;
      TextView gamingMsg = ViewBindings.findChildViewById(rootView, id);
      if (gamingMsg == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.sponsorLogo;
      ImageView sponsorLogo = ViewBindings.findChildViewById(rootView, id);
      if (sponsorLogo == null) {
        break missingId;
      }

      return new HomeGamingCellBinding((ConstraintLayout) rootView, background, cardView,
          countdown, divider, gamingBtn, gamingMsg, message, sponsorLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
