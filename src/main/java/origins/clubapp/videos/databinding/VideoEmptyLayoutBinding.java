/*
 * Wraps the empty-state video layout, whose root is a FrameLayout with no child views bound, so
 * the root is the only reference held. inflate creates the layout, and bind just checks the root
 * for null and casts it.
 */
package origins.clubapp.videos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import origins.clubapp.videos.R;

public final class VideoEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private VideoEmptyLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoEmptyLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups that would fail on null first, a null root is caught here and reported
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than FrameLayout throws ClassCastException here.
    return new VideoEmptyLayoutBinding((FrameLayout) rootView);
  }
}
