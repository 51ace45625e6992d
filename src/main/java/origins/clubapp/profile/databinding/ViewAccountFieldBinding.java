/*
 * Gives typed access to the five inner views of view_account_field: TextViews named hint and
 * error, a view named errorBack, an EditText and a TextInputLayout. inflate adds the layout's
 * views straight into the given parent and then binds that parent, so the parent itself becomes
 * the binding's root. bind checks hint first and textInputLayout last, and the first one it cannot
 * find is named in the exception.
 */
package origins.clubapp.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import origins.clubapp.profile.R;

/**
 * Binds view_account_field. Bound from any view that holds its views (the fragment's root), so the root is a
 * plain View.
 */
public final class ViewAccountFieldBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView error;

  /**
   * Declared as View, so the layout can use any view class for this id.
   */
  @NonNull
  public final View errorBack;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextInputLayout textInputLayout;

  private ViewAccountFieldBinding(@NonNull View rootView, @NonNull TextView hint, @NonNull TextView error, @NonNull View errorBack, @NonNull EditText editText, @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.hint = hint;
    this.error = error;
    this.errorBack = errorBack;
    this.editText = editText;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required and there is no attach flag: inflating with a root and no flag attaches the
   * inflated views to parent, and the lookups then search parent.
   */
  @NonNull
  public static ViewAccountFieldBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.view_account_field, parent);
    // The value returned by inflate is dropped, and getRoot later returns parent rather than a
    // separate layout root.
    return bind(parent);
  }

  /**
   * When called directly, rootView must already contain these five ids among its descendants.
   */
  @NonNull
  public static ViewAccountFieldBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.errorBack;
      View errorBack = ViewBindings.findChildViewById(rootView, id);
      if (errorBack == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      return new ViewAccountFieldBinding(rootView, hint, error, errorBack, editText, textInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
