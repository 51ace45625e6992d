/*
 * Wraps the home_trivia_cell layout, a ConstraintLayout root with a background image, card, title,
 * button and logo, and exposes each as a final field. The one-argument inflate delegates with no
 * parent, and the three-argument form inflates and optionally attaches. Both end in bind, which
 * resolves the five children in a fixed order and either builds the binding or throws, naming the
 * first missing ID.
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

public final class HomeTriviaCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView title;

  /**
   * Bound from the layout ID trivia_btn; the field is camel-cased while the ID uses an underscore,
   * so searching code for the ID will not find this field.
   */
  @NonNull
  public final MaterialButton triviaBtn;

  @NonNull
  public final ImageView triviaLogo;

  private HomeTriviaCellBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView background,
      @NonNull CardView cardView, @NonNull TextView title, @NonNull MaterialButton triviaBtn,
      @NonNull ImageView triviaLogo) {
    this.rootView = rootView;
    this.background = background;
    this.cardView = cardView;
    this.title = title;
    this.triviaBtn = triviaBtn;
    this.triviaLogo = triviaLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTriviaCellBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTriviaCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_trivia_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTriviaCellBinding bind(@NonNull View rootView) {
    int id;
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.trivia_btn;
      MaterialButton triviaBtn = ViewBindings.findChildViewById(rootView, id);
      if (triviaBtn == null) {
        break missingId;
      }

      id = R.id.triviaLogo;
      ImageView triviaLogo = ViewBindings.findChildViewById(rootView, id);
      if (triviaLogo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout, even when
      // all five children were found.
      return new HomeTriviaCellBinding((ConstraintLayout) rootView, background, cardView, title,
          triviaBtn, triviaLogo);
    }
    // id still holds the ID of the lookup that broke out of the block, for example R.id.trivia_btn
    // when only the button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
