/*
 * Gives typed access to the toolbar layout's views. Both inflate overloads end in bind, which
 * looks up the three children by id and builds the binding, or throws with the resource name of
 * the first id it cannot find. The root view is cast rather than looked up, so any root that is
 * not a ConstraintLayout fails in bind.
 */
package com.galvimex.coreui.databinding;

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
import com.galvimex.coreui.R;

/**
 * Binds coreui_include_toolbar. The root ConstraintLayout is also exposed as toolbarContainer, so
 * both hold one view; an include may give the root another id.
 */
public final class CoreuiIncludeToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionButton;

  @NonNull
  public final ImageView navigationButton;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final TextView toolbarTitle;

  private CoreuiIncludeToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionButton, @NonNull ImageView navigationButton,
      @NonNull ConstraintLayout toolbarContainer, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.navigationButton = navigationButton;
    this.toolbarContainer = toolbarContainer;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreuiIncludeToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, nothing is attached, and the root's layout_ attributes are not turned
    // into LayoutParams, so the caller must set them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreuiIncludeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding by hand keeps root as the layout's own root,
    // because inflate with attach true would return the parent instead. When attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.coreui_include_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreuiIncludeToolbarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.actionButton;
      // The lookups run in the order action, navigation, title, so only the first missing id is
      // reported even if several are absent.
      ImageView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.navigationButton;
      ImageView navigationButton = ViewBindings.findChildViewById(rootView, id);
      if (navigationButton == null) {
        break missingId;
      }

      // This cast throws ClassCastException, not the missing-view error, when the root is another
      // view type.
      ConstraintLayout toolbarContainer = (ConstraintLayout) rootView;

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new CoreuiIncludeToolbarBinding((ConstraintLayout) rootView, actionButton,
          navigationButton, toolbarContainer, toolbarTitle);
    }
    // getResourceName yields the "package:id/name" form, for example ending in "id/toolbarTitle",
    // which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
