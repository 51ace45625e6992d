/*
 * Gives typed access to signin_cfmontreal_fragment, whose root must be a LinearLayout holding a
 * toolbar view and a WebView. bind finds the toolbar view and wraps it in its own
 * CoreuiIncludeToolbarBinding before it looks up the WebView. Only when both are present does it
 * cast the root and build the binding.
 */
package origins.clubapp.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvimex.coreui.databinding.CoreuiIncludeToolbarBinding;
import origins.clubapp.profile.R;

/**
 * Binds signin_cfmontreal_fragment: the included toolbar and the web view of the portal's page.
 */
public final class SigninCfmontrealFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The toolbar's inner views are reached through this nested binding, not as fields of this
   * class.
   */
  @NonNull
  public final CoreuiIncludeToolbarBinding toolbar;

  @NonNull
  public final WebView webView;

  private SigninCfmontrealFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull CoreuiIncludeToolbarBinding toolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  /**
   * Narrowed from View to LinearLayout, so callers can use layout methods on the root without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SigninCfmontrealFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.signin_cfmontreal_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SigninCfmontrealFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      CoreuiIncludeToolbarBinding binding_toolbar = CoreuiIncludeToolbarBinding.bind(toolbar);

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast runs only after every lookup has passed. A root of any other class throws
      // ClassCastException here instead of the missing-view error.
      return new SigninCfmontrealFragmentBinding((LinearLayout) rootView, binding_toolbar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
