/*
 * Typed access to the web page layout: bind finds the page, its progress bar and the included
 * toolbar under the root, then wraps them, binding the toolbar through its own binding class.
 * Every inflate path ends in bind, so a built instance always has all three views.
 */
package com.galvimex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvimex.coreui.R;

/**
 * Binds common_webview_content_fragment: the page, its loader and the included toolbar.
 */
public final class CommonWebviewContentFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView content;

  @NonNull
  public final ProgressBar loaderViewProgress;

  @NonNull
  public final CoreuiIncludeToolbarBinding toolbar;

  private CommonWebviewContentFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView content, @NonNull ProgressBar loaderViewProgress,
      @NonNull CoreuiIncludeToolbarBinding toolbar) {
    this.rootView = rootView;
    this.content = content;
    this.loaderViewProgress = loaderViewProgress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonWebviewContentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonWebviewContentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps root as the layout itself; with true, inflate would return the
    // parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.common_webview_content_fragment, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonWebviewContentFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups go content, loader, toolbar; the first miss leaves the block, so only one missing id
    // is ever reported.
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

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The include's root goes to its own binding, which exposes the toolbar's inner views.
      CoreuiIncludeToolbarBinding binding_toolbar = CoreuiIncludeToolbarBinding.bind(toolbar);

      // The cast assumes a ConstraintLayout root; any other root throws ClassCastException.
      return new CommonWebviewContentFragmentBinding((ConstraintLayout) rootView, content,
          loaderViewProgress, binding_toolbar);
    }
    // The numeric id becomes its resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
