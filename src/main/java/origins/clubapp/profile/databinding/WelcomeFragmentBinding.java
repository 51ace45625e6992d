/*
 * Gives typed access to the two Buttons of welcome_fragment, editLater and editNow. inflate
 * inflates detached, attaches to the parent only when asked and passes the root to bind. bind
 * returns a binding only if both buttons are found.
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

/**
 * Binds welcome_fragment. Bound from any view that holds its views (the fragment's root), so the root is a
 * plain View.
 */
public final class WelcomeFragmentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button editLater;

  @NonNull
  public final Button editNow;

  private WelcomeFragmentBinding(@NonNull View rootView, @NonNull Button editLater, @NonNull Button editNow) {
    this.rootView = rootView;
    this.editLater = editLater;
    this.editNow = editNow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A null parent works only with attachToParent false; with true, addView is called on it
   * directly.
   */
  @NonNull
  public static WelcomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.welcome_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // editLater is checked before editNow, so a layout lacking both reports editLater.
    missingId: {
      id = R.id.editLater;
      Button editLater = ViewBindings.findChildViewById(rootView, id);
      if (editLater == null) {
        break missingId;
      }

      id = R.id.editNow;
      Button editNow = ViewBindings.findChildViewById(rootView, id);
      if (editNow == null) {
        break missingId;
      }

      return new WelcomeFragmentBinding(rootView, editLater, editNow);
    }
    // The id left from the failed lookup becomes its resource name in the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
