package com.galvimex.coreui.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galvimex.coreui.viewmodel.deeplink.DeepLinkViewModel;

import origins.clubapp.shared.viewflow.deeplinks.models.DeepLinkEntity;

/**
 * Hands the activity's waiting deep link to the screen (onReceiveDeepLink) while its view is
 * started. Written in Java so that screens may take the link as nullable or not.
 * {@link #clearDeepLink()} tells the activity the link was taken (it is not handed out again);
 * {@link #getDeepLink()} keeps the one this screen received.
 */
public abstract class DeepLinkFragment extends Fragment {
    private DeepLinkEntity deepLink;

    public DeepLinkEntity getDeepLink() {
        return deepLink;
    }

    public void onReceiveDeepLink(DeepLinkEntity newDeepLink) {
        deepLink = newDeepLink;
    }

    public void clearDeepLink() {
        DeepLinkViewModel viewModel = getActivity() == null ? null : DeepLinkViewModel.of(getActivity());
        if (viewModel != null) {
            viewModel.clearDeepLink();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DeepLinkViewModel.observe(this, link -> {
            onReceiveDeepLink(link);
            return kotlin.Unit.INSTANCE;
        });
    }
}
