/*
 * Gives typed access to the four views of signin_prompt_fragment: Buttons named signIn and
 * backHome, a TextView named message and a view named blockingLoaderView. inflate always inflates
 * without attaching, optionally adds the root to the parent, then calls bind. bind either returns
 * every view or throws naming the first missing one.
 */
package origins.clubapp.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import origins.clubapp.profile.R;

/**
 * Binds signin_prompt_fragment. Bound from any view that holds its views (the fragment's root), so the root is a
 * plain View.
 */
public final class SigninPromptFragmentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button signIn;

  @NonNull
  public final Button backHome;

  @NonNull
  public final TextView message;

  /**
   * Kept as a plain View, so the layout may give this id to any view class.
   */
  @NonNull
  public final View blockingLoaderView;

  private SigninPromptFragmentBinding(@NonNull View rootView, @NonNull Button signIn, @NonNull Button backHome, @NonNull TextView message, @NonNull View blockingLoaderView) {
    this.rootView = rootView;
    this.signIn = signIn;
    this.backHome = backHome;
    this.message = message;
    this.blockingLoaderView = blockingLoaderView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * bind runs on the root after any attaching, so if a view is missing the exception comes with
   * the root already added to parent.
   */
  @NonNull
  public static SigninPromptFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.signin_prompt_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go signIn, backHome, message, blockingLoaderView, and that order decides which id the
   * exception names when several are absent.
   */
  @NonNull
  public static SigninPromptFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.signIn;
      Button signIn = ViewBindings.findChildViewById(rootView, id);
      if (signIn == null) {
        break missingId;
      }

      id = R.id.backHome;
      Button backHome = ViewBindings.findChildViewById(rootView, id);
      if (backHome == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.blockingLoaderView;
      View blockingLoaderView = ViewBindings.findChildViewById(rootView, id);
      if (blockingLoaderView == null) {
        break missingId;
      }

      return new SigninPromptFragmentBinding(rootView, signIn, backHome, message, blockingLoaderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view reaches the caller as this NullPointerException, never
    // as a null result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
