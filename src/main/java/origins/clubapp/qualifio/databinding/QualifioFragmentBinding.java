/*
 * Binds the qualifio_fragment layout's toolbar views (the navigation button, the container and the
 * title) to typed fields. inflate creates the layout and then calls bind, which looks up each view
 * by id. If any lookup fails, bind throws a NullPointerException that names the missing resource.
 */
package origins.clubapp.qualifio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import origins.clubapp.qualifio.R;

public final class QualifioFragmentBinding implements ViewBinding {
  /**
   * The root is kept as a plain View, so bind needs no cast and accepts any root type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView navigationButton;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final TextView toolbarTitle;

  private QualifioFragmentBinding(@NonNull View rootView, @NonNull ImageView navigationButton, @NonNull ConstraintLayout toolbarContainer, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.navigationButton = navigationButton;
    this.toolbarContainer = toolbarContainer;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QualifioFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QualifioFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params here, and the add happens separately below.
    View root = inflater.inflate(R.layout.qualifio_fragment, parent, false);
    // A true flag with a null parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QualifioFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves this labelled block with id set to the view that was not found.
    missingId: {
      id = R.id.navigationButton;
      ImageView navigationButton = ViewBindings.findChildViewById(rootView, id);
      if (navigationButton == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      ConstraintLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Unlike the cell binding, the root is stored without a cast.
      return new QualifioFragmentBinding(rootView, navigationButton, toolbarContainer, toolbarTitle);
    }
    // The resource name in the message identifies which of the three ids is missing from the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
