/*
 * Observer that turns each emitted LaunchIntentProvider into an activity launch from the
 * PermissionsFragment, using the provider's intent and request code so the result returns to the
 * fragment under that code.
 */
package com.yandex.passport.internal.ui.authsdk;

import androidx.fragment.app.Fragment;
import com.yandex.passport.internal.ui.base.LaunchIntentProvider;

public final class AuthSdkStartActivityHandler implements com.yandex.passport.internal.ui.util.TypedObserver {
    public final PermissionsFragment fragment;

    public AuthSdkStartActivityHandler(PermissionsFragment permissionsFragment) {
        this.fragment = permissionsFragment;
    }

    @Override // com.yandex.passport.internal.ui.util.TypedObserver
    public final void onChanged(Object obj) {
        Fragment fragment = this.fragment;
        LaunchIntentProvider info = (LaunchIntentProvider) obj;
        // requireContext throws IllegalStateException if the fragment is detached when a value
        // arrives.
        fragment.startActivityForResult(info.createIntent(fragment.requireContext()), info.requestCode);
    }
}
