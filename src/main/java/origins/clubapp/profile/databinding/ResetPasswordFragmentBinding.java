/*
 * Gives typed access to the three views of reset_password_fragment: an AccountFieldView named
 * email, a Button named send and a view named blockingLoaderView. inflate always inflates
 * detached, adds the root to the parent only on request, and hands it to bind. bind checks email,
 * send and blockingLoaderView in that order.
 */
package origins.clubapp.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import origins.clubapp.profile.R;
import origins.clubapp.profile.view.AccountFieldView;

/**
 * Binds reset_password_fragment. Bound from any view that holds its views (the fragment's root), so the root is a
 * plain View.
 */
public final class ResetPasswordFragmentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AccountFieldView email;

  @NonNull
  public final Button send;

  /**
   * Declared only as View, so whatever view class the layout uses for this id is accepted without
   * a cast failure.
   */
  @NonNull
  public final View blockingLoaderView;

  private ResetPasswordFragmentBinding(@NonNull View rootView, @NonNull AccountFieldView email, @NonNull Button send, @NonNull View blockingLoaderView) {
    this.rootView = rootView;
    this.email = email;
    this.send = send;
    this.blockingLoaderView = blockingLoaderView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reset_password_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its id in id before testing the result, so the labelled break always leaves
   * id naming the view that was null. With email and send both absent, email is the one reported.
   */
  @NonNull
  public static ResetPasswordFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.email;
      AccountFieldView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.send;
      Button send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.blockingLoaderView;
      View blockingLoaderView = ViewBindings.findChildViewById(rootView, id);
      if (blockingLoaderView == null) {
        break missingId;
      }

      return new ResetPasswordFragmentBinding(rootView, email, send, blockingLoaderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
