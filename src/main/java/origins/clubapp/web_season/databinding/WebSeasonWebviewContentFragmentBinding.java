/*
 * Holds typed references to the web page view and its progress bar in
 * web_season_webview_content_fragment. The layout is inflated unattached and added to the parent
 * only on request. bind then looks up each required child and returns the binding only when both
 * are present.
 */
package origins.clubapp.web_season.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import origins.clubapp.web_season.R;

/**
 * Binds web_season_webview_content_fragment: a LinearLayout root with the toolbar include, the page
 * (content) and its loader (loaderViewProgress).
 */
public final class WebSeasonWebviewContentFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView content;

  @NonNull
  public final ProgressBar loaderViewProgress;

  private WebSeasonWebviewContentFragmentBinding(@NonNull LinearLayout rootView, @NonNull WebView content, @NonNull ProgressBar loaderViewProgress) {
    this.rootView = rootView;
    this.content = content;
    this.loaderViewProgress = loaderViewProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebSeasonWebviewContentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebSeasonWebviewContentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.web_season_webview_content_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebSeasonWebviewContentFragmentBinding bind(@NonNull View rootView) {
    // Only two views are required here; the toolbar include gets no field in this binding.
    int id;
    missingId: {
      id = R.id.content;
      WebView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.loaderViewProgress;
      ProgressBar loaderViewProgress = ViewBindings.findChildViewById(rootView, id);
      if (loaderViewProgress == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind must receive this layout's root rather than any
      // view that contains it.
      return new WebSeasonWebviewContentFragmentBinding((LinearLayout) rootView, content, loaderViewProgress);
    }
    // getResourceName turns the id left from the failed lookup into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
