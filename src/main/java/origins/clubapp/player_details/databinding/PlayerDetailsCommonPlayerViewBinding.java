/*
 * Binds the six views of a merge layout to typed fields. inflate adds the layout's children
 * straight into the given parent and then binds that parent. bind looks each view up by id beneath
 * a root and throws, naming the first id it cannot find. Since the layout has no root view of its
 * own, the parent both holds the views and becomes the binding's root.
 */
package origins.clubapp.player_details.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import origins.clubapp.player_details.R;

/**
 * Binds player_details_common_player_view, a merge layout inflated into a PlayerView
 * (ConstraintLayout): the photo, number, names and the shop and Instagram buttons.
 */
public final class PlayerDetailsCommonPlayerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView firstName;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView instagram;

  @NonNull
  public final TextView lastName;

  @NonNull
  public final TextView shirtNumber;

  @NonNull
  public final ImageView shop;

  private PlayerDetailsCommonPlayerViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView firstName, @NonNull ImageView image, @NonNull ImageView instagram, @NonNull TextView lastName, @NonNull TextView shirtNumber, @NonNull ImageView shop) {
    this.rootView = rootView;
    this.firstName = firstName;
    this.image = image;
    this.instagram = instagram;
    this.lastName = lastName;
    this.shirtNumber = shirtNumber;
    this.shop = shop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerDetailsCommonPlayerViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A merge layout needs a parent to inflate into, so a null one fails at once.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated children to parent.
    inflater.inflate(R.layout.player_details_common_player_view, parent);
    return bind(parent);
  }

  @NonNull
  public static PlayerDetailsCommonPlayerViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves the labelled block with id set to the view it was looking for, so
    // the message below names that view.
    missingId: {
      id = R.id.firstName;
      TextView firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.instagram;
      ImageView instagram = ViewBindings.findChildViewById(rootView, id);
      if (instagram == null) {
        break missingId;
      }

      id = R.id.lastName;
      TextView lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.shirtNumber;
      TextView shirtNumber = ViewBindings.findChildViewById(rootView, id);
      if (shirtNumber == null) {
        break missingId;
      }

      id = R.id.shop;
      ImageView shop = ViewBindings.findChildViewById(rootView, id);
      if (shop == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other view type fails this cast.
      return new PlayerDetailsCommonPlayerViewBinding((ConstraintLayout) rootView, firstName, image, instagram, lastName, shirtNumber, shop);
    }
    // getResourceName yields the id's full package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
