/*
 * Gives typed access to the two views of profile_tc_fragment: a TextView named content and the
 * NestedScrollView around it. inflate builds the view tree and passes its root to bind. bind
 * resolves each required id in turn and either returns a complete binding or throws with the name
 * of the first id it could not find.
 */
package origins.clubapp.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import origins.clubapp.profile.R;

/**
 * Binds profile_tc_fragment. Bound from any view that holds its views (the fragment's root), so the root is a
 * plain View.
 */
public final class ProfileTcFragmentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final NestedScrollView contentScrollView;

  private ProfileTcFragmentBinding(@NonNull View rootView, @NonNull TextView content, @NonNull NestedScrollView contentScrollView) {
    this.rootView = rootView;
    this.content = content;
    this.contentScrollView = contentScrollView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The inflater never attaches here, so parent only supplies layout parameters. With
   * attachToParent true the root is added by hand, which needs a non-null parent.
   */
  @NonNull
  public static ProfileTcFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_tc_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileTcFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contentScrollView;
      NestedScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      return new ProfileTcFragmentBinding(rootView, content, contentScrollView);
    }
    // getResourceName yields a package:id/entry string, for example one ending in
    // id/contentScrollView when only that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
