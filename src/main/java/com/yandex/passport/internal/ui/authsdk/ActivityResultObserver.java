/*
 * Turns each LaunchIntentProvider emitted by a LiveData into an activity launch from the
 * permissions fragment. The result then comes back to that fragment under the provider's own
 * request code.
 */
package com.yandex.passport.internal.ui.authsdk;

import androidx.lifecycle.Observer;

import com.yandex.passport.internal.ui.base.LaunchIntentProvider;

public final class ActivityResultObserver implements Observer {
    public final PermissionsFragment fragment;

    public ActivityResultObserver(PermissionsFragment permissionsFragment) {
        this.fragment = permissionsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        PermissionsFragment permissionsFragment = this.fragment;
        LaunchIntentProvider launchIntentProvider = (LaunchIntentProvider) obj;
        // requireContext throws IllegalStateException if the fragment is detached when the value
        // arrives.
        permissionsFragment.startActivityForResult(launchIntentProvider.createIntent(permissionsFragment.requireContext()), launchIntentProvider.requestCode);
    }
}
