/*
 * Binds the row layout playerui_player_list_item_view, exposing two ImageViews, four TextViews and
 * a Space as final fields on a ConstraintLayout root. inflate produces the row and delegates to
 * bind. bind resolves the seven children one by one and passes them to the private constructor in
 * its parameter order. A missing child stops the lookup at that point and produces a
 * NullPointerException carrying that id's resource name, so later children are never searched.
 */
package origins.clubapp.matchui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import origins.clubapp.matchui.R;

public final class PlayeruiPlayerListItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView details;

  @NonNull
  public final TextView firstName;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView lastName;

  @NonNull
  public final TextView position;

  @NonNull
  public final TextView shirtNumber;

  /**
   * The Space is required like every other field: removing it from the layout makes bind throw
   * even though it holds no content.
   */
  @NonNull
  public final Space space;

  private PlayeruiPlayerListItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView details, @NonNull TextView firstName, @NonNull ImageView image,
      @NonNull TextView lastName, @NonNull TextView position, @NonNull TextView shirtNumber,
      @NonNull Space space) {
    this.rootView = rootView;
    this.details = details;
    this.firstName = firstName;
    this.image = image;
    this.lastName = lastName;
    this.position = position;
    this.shirtNumber = shirtNumber;
    this.space = space;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayeruiPlayerListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout params are not resolved against any container, and the
    // caller must add the returned view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayeruiPlayerListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.playerui_player_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayeruiPlayerListItemViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookup order follows the field order; for example, if both firstName and position are
      // absent from the layout, the message names firstName, because the search stops at the first
      // failure.
      id = R.id.details;
      ImageView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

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

      id = R.id.lastName;
      TextView lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.shirtNumber;
      TextView shirtNumber = ViewBindings.findChildViewById(rootView, id);
      if (shirtNumber == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; several parameters share the
      // TextView or ImageView type, so a swap would still compile but bind the wrong views.
      return new PlayeruiPlayerListItemViewBinding((ConstraintLayout) rootView, details, firstName,
          image, lastName, position, shirtNumber, space);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
