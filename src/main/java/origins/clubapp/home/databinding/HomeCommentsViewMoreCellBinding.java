/*
 * Binds the comments "view more" cell, whose root is a single TextView also exposed as viewMore.
 * inflate creates the view, and bind, after a null check, casts the same root for both fields.
 * Setting text or listeners on viewMore therefore affects the root itself.
 */
package origins.clubapp.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import origins.clubapp.home.R;

public final class HomeCommentsViewMoreCellBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView viewMore;

  private HomeCommentsViewMoreCellBinding(@NonNull TextView rootView, @NonNull TextView viewMore) {
    this.rootView = rootView;
    this.viewMore = viewMore;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCommentsViewMoreCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCommentsViewMoreCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView runs on it after
    // inflation.
    View root = inflater.inflate(R.layout.home_comments_view_more_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCommentsViewMoreCellBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView viewMore = (TextView) rootView;

    return new HomeCommentsViewMoreCellBinding((TextView) rootView, viewMore);
  }
}
