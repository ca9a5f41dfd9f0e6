package com.yandex.passport.internal.ui.authsdk;

import androidx.lifecycle.Observer;

import com.yandex.passport.internal.ui.base.LaunchIntentProvider;

/**
 * Starts an activity for each emitted LaunchIntentProvider.
 */
public final class ActivityResultObserver implements Observer {
    public final AuthSdkFragment fragment;

    public ActivityResultObserver(AuthSdkFragment authSdkFragment) {
        this.fragment = authSdkFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        AuthSdkFragment authSdkFragment = this.fragment;
        LaunchIntentProvider launchIntentProvider = (LaunchIntentProvider) obj;
        // The provider's requestCode lets the fragment match the result when it comes back.
        authSdkFragment.startActivityForResult(launchIntentProvider.createIntent(authSdkFragment.requireContext()), launchIntentProvider.requestCode);
    }
}
