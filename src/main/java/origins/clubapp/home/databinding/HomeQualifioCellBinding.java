/*
 * Holds direct references to the views of the home_qualifio_cell layout: two ImageViews, two
 * TextViews and a CardView under a ConstraintLayout root. The inflate overloads create the layout
 * and pass its root to bind, which looks up the five IDs in a fixed order and gives them to the
 * private constructor. If any ID is missing, bind throws with that ID's name instead of returning
 * a partial binding.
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

import origins.clubapp.home.R;

/**
 * Use the static factory methods to create instances of this class.
 */
public final class HomeQualifioCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView logo;

  /**
   * The field is named qualifioBtn, but its view is looked up under the ID qualifio_btn. It is
   * typed TextView, so any TextView subclass under that ID also binds.
   */
  @NonNull
  public final TextView qualifioBtn;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, after all five lookups succeeded.
   */
  private HomeQualifioCellBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView background,
      @NonNull CardView cardView, @NonNull ImageView logo, @NonNull TextView qualifioBtn,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.background = background;
    this.cardView = cardView;
    this.logo = logo;
    this.qualifioBtn = qualifioBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeQualifioCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeQualifioCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only. Adding the view by hand keeps root as the new view
    // for bind, and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_qualifio_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeQualifioCellBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its ID.
    int id;
    // The order is background, cardView, logo, qualifio_btn, title. If background and cardView
    // exist but logo does not, id holds R.id.logo and the message names it.
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.cardView;
      // The view under this ID must be a CardView or a subclass, or the assignment throws
      // ClassCastException.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.qualifio_btn;
      TextView qualifioBtn = ViewBindings.findChildViewById(rootView, id);
      if (qualifioBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new HomeQualifioCellBinding((ConstraintLayout) rootView, background, cardView, logo,
          qualifioBtn, title);
    }
    // Turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
