package origins.clubapp.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsamurai.storyly.StorylyView;

import origins.clubapp.home.R;

public final class HomeStorylyCellBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView fakeTitle;

  @NonNull
  public final StorylyView storylyView;

  private HomeStorylyCellBinding(@NonNull FrameLayout rootView, @NonNull TextView fakeTitle,
      @NonNull StorylyView storylyView) {
    this.rootView = rootView;
    this.fakeTitle = fakeTitle;
    this.storylyView = storylyView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeStorylyCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeStorylyCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding manually keeps the parent's layout params while
    // letting the caller choose whether the view joins the parent.
    View root = inflater.inflate(R.layout.home_storyly_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeStorylyCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fakeTitle;
      TextView fakeTitle = ViewBindings.findChildViewById(rootView, id);
      if (fakeTitle == null) {
        break missingId;
      }

      id = R.id.storylyView;
      StorylyView storylyView = ViewBindings.findChildViewById(rootView, id);
      if (storylyView == null) {
        break missingId;
      }

      return new HomeStorylyCellBinding((FrameLayout) rootView, fakeTitle, storylyView);
    }
    // Reached only through a break; getResourceName turns the stored id into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
