/*
 * Typed access to the common_fragment_content layout, whose root is a ContainerView; every inflate
 * path ends in bind, which casts the root, so a different root type fails with ClassCastException.
 */
package com.galvimex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.galvimex.components.views2.base.container.ContainerView;
import com.galvimex.coreui.R;

/**
 * Binds common_fragment_content. The root ContainerView is also exposed as mainContainerView, so
 * both fields hold one view.
 */
public final class CommonFragmentContentBinding implements ViewBinding {
  @NonNull
  private final ContainerView rootView;

  @NonNull
  public final ContainerView mainContainerView;

  private CommonFragmentContentBinding(@NonNull ContainerView rootView,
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
  public static CommonFragmentContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonFragmentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root, not the parent; attaching
    // happens by hand next.
    View root = inflater.inflate(R.layout.common_fragment_content, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonFragmentContentBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, hence the explicit check.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root itself, so no child lookup can fail.
    ContainerView mainContainerView = (ContainerView) rootView;

    return new CommonFragmentContentBinding((ContainerView) rootView, mainContainerView);
  }
}
