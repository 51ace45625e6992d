/*
 * Binds the base fragment layout, whose root is a ContainerView that is also exposed as
 * mainContainerView. inflate builds it, and bind checks it for null and casts it with no id
 * lookups. As a result, getRoot and mainContainerView always return the same object.
 */
package origins.clubapp.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvimex.components.views2.base.container.ContainerView;

import origins.clubapp.home.R;

public final class HomeBaseFragmentBinding implements ViewBinding {
  @NonNull
  private final ContainerView rootView;

  @NonNull
  public final ContainerView mainContainerView;

  private HomeBaseFragmentBinding(@NonNull ContainerView rootView,
      @NonNull ContainerView mainContainerView) {
    this.rootView = rootView;
    this.mainContainerView = mainContainerView;
  }

  @Override
  @NonNull
  public ContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBaseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params. Attachment happens only through the later
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.home_base_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBaseFragmentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException here, before any binding exists.
    ContainerView mainContainerView = (ContainerView) rootView;

    return new HomeBaseFragmentBinding((ContainerView) rootView, mainContainerView);
  }
}
