/*
 * Binds the five views of the change-password screen to typed fields. inflate builds the layout
 * without attaching it, adds it to the parent only when asked, and then binds it. bind looks each
 * view up by id beneath the root, in field order, and throws at the first id it cannot find,
 * naming that id.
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
 * Binds change_password_fragment. Bound from any view that holds its views (the fragment's root), so the root is a
 * plain View.
 */
public final class ChangePasswordFragmentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AccountFieldView actualPassword;

  @NonNull
  public final AccountFieldView newPassword;

  @NonNull
  public final AccountFieldView confirmPassword;

  @NonNull
  public final Button save;

  @NonNull
  public final View blockingLoaderView;

  private ChangePasswordFragmentBinding(@NonNull View rootView, @NonNull AccountFieldView actualPassword, @NonNull AccountFieldView newPassword, @NonNull AccountFieldView confirmPassword, @NonNull Button save, @NonNull View blockingLoaderView) {
    this.rootView = rootView;
    this.actualPassword = actualPassword;
    this.newPassword = newPassword;
    this.confirmPassword = confirmPassword;
    this.save = save;
    this.blockingLoaderView = blockingLoaderView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off still uses parent for the root's layout params, and lets the
    // caller choose whether to attach.
    View root = inflater.inflate(R.layout.change_password_fragment, parent, false);
    // Attaching needs a non-null parent; with attachToParent false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePasswordFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.actualPassword;
      // Lookups search every level below rootView, so the views need not be its direct children.
      AccountFieldView actualPassword = ViewBindings.findChildViewById(rootView, id);
      if (actualPassword == null) {
        break missingId;
      }

      id = R.id.newPassword;
      AccountFieldView newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.confirmPassword;
      AccountFieldView confirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmPassword == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.blockingLoaderView;
      View blockingLoaderView = ViewBindings.findChildViewById(rootView, id);
      if (blockingLoaderView == null) {
        break missingId;
      }

      // The root is stored as given, with no cast, so any view that holds these five views can
      // serve.
      return new ChangePasswordFragmentBinding(rootView, actualPassword, newPassword, confirmPassword, save, blockingLoaderView);
    }
    // getResourceName gives the id's full package:type/name form, and the NullPointerException
    // carries it in its message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
