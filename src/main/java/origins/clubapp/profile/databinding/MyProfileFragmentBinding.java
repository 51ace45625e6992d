/*
 * Binds the four views of the my-profile screen to typed fields. inflate builds the layout
 * unattached, adds it to the parent only when asked, and then binds it. bind looks the views up by
 * id beneath the root and throws at the first missing one, naming its id.
 */
package origins.clubapp.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import origins.clubapp.profile.R;

/**
 * Binds my_profile_fragment. Bound from any view that holds its views (the fragment's root), so the root is a
 * plain View.
 */
public final class MyProfileFragmentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView contentRecyclerView;

  @NonNull
  public final Button action;

  @NonNull
  public final TextView actionLink;

  @NonNull
  public final View blockingLoaderView;

  private MyProfileFragmentBinding(@NonNull View rootView, @NonNull RecyclerView contentRecyclerView, @NonNull Button action, @NonNull TextView actionLink, @NonNull View blockingLoaderView) {
    this.rootView = rootView;
    this.contentRecyclerView = contentRecyclerView;
    this.action = action;
    this.actionLink = actionLink;
    this.blockingLoaderView = blockingLoaderView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MyProfileFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach off, parent only supplies layout params for the root, and the caller decides
    // below whether to attach.
    View root = inflater.inflate(R.layout.my_profile_fragment, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyProfileFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The layout's content_recycler_view id is bound to the contentRecyclerView field.
      id = R.id.content_recycler_view;
      RecyclerView contentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contentRecyclerView == null) {
        break missingId;
      }

      id = R.id.action;
      Button action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.actionLink;
      TextView actionLink = ViewBindings.findChildViewById(rootView, id);
      if (actionLink == null) {
        break missingId;
      }

      id = R.id.blockingLoaderView;
      View blockingLoaderView = ViewBindings.findChildViewById(rootView, id);
      if (blockingLoaderView == null) {
        break missingId;
      }

      // rootView is kept uncast, so any view holding the four views works as the root.
      return new MyProfileFragmentBinding(rootView, contentRecyclerView, action, actionLink, blockingLoaderView);
    }
    // The message ends with the id's package:type/name, for example one ending in id/action when
    // that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
