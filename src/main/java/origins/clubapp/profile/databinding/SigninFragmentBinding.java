/*
 * Gives typed access to the seven views of signin_fragment: a Button named signIn, two
 * AccountFieldViews for email and password, two TextViews, a LinearLayout named socialContainer
 * and a view named blockingLoaderView. inflate creates the tree detached, attaches it to the
 * parent only when asked, and passes the root to bind. bind looks the ids up in field order and
 * stops at the first absent one, so a binding exists only when all seven views were found.
 */
package origins.clubapp.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import origins.clubapp.profile.R;
import origins.clubapp.profile.view.AccountFieldView;

/**
 * Binds signin_fragment. Bound from any view that holds its views (the fragment's root), so the root is a
 * plain View.
 */
public final class SigninFragmentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button signIn;

  /**
   * email and password share the AccountFieldView type but come from separate ids, so they are two
   * independent field instances.
   */
  @NonNull
  public final AccountFieldView email;

  @NonNull
  public final AccountFieldView password;

  @NonNull
  public final TextView forgetMyPassword;

  @NonNull
  public final TextView signUpMessage;

  /**
   * The declared type is checked when bind assigns the lookup result. A view with this id that is
   * not a LinearLayout throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final LinearLayout socialContainer;

  @NonNull
  public final View blockingLoaderView;

  private SigninFragmentBinding(@NonNull View rootView, @NonNull Button signIn, @NonNull AccountFieldView email, @NonNull AccountFieldView password, @NonNull TextView forgetMyPassword, @NonNull TextView signUpMessage, @NonNull LinearLayout socialContainer, @NonNull View blockingLoaderView) {
    this.rootView = rootView;
    this.signIn = signIn;
    this.email = email;
    this.password = password;
    this.forgetMyPassword = forgetMyPassword;
    this.signUpMessage = signUpMessage;
    this.socialContainer = socialContainer;
    this.blockingLoaderView = blockingLoaderView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Passing parent with attach false lets the inflater build the root's layout parameters from it.
   * A null parent is allowed unless attachToParent is true, because addView then needs it.
   */
  @NonNull
  public static SigninFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.signin_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SigninFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.signIn;
      Button signIn = ViewBindings.findChildViewById(rootView, id);
      if (signIn == null) {
        break missingId;
      }

      id = R.id.email;
      AccountFieldView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.password;
      AccountFieldView password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.forgetMyPassword;
      TextView forgetMyPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgetMyPassword == null) {
        break missingId;
      }

      id = R.id.signUpMessage;
      TextView signUpMessage = ViewBindings.findChildViewById(rootView, id);
      if (signUpMessage == null) {
        break missingId;
      }

      id = R.id.socialContainer;
      LinearLayout socialContainer = ViewBindings.findChildViewById(rootView, id);
      if (socialContainer == null) {
        break missingId;
      }

      id = R.id.blockingLoaderView;
      View blockingLoaderView = ViewBindings.findChildViewById(rootView, id);
      if (blockingLoaderView == null) {
        break missingId;
      }

      return new SigninFragmentBinding(rootView, signIn, email, password, forgetMyPassword, signUpMessage, socialContainer, blockingLoaderView);
    }
    // Reached only through a break, so id holds the first absent view's id: R.id.password, for
    // example, when email is found but password is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
