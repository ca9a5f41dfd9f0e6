/*
 * Turns each observed launch request into an activity start for result from the SAML fragment. The
 * provider supplies both the intent and the request code the result comes back under.
 */
package com.yandex.passport.internal.ui.domik.samlsso;

import com.yandex.passport.internal.ui.base.LaunchIntentProvider;
import com.yandex.passport.internal.ui.util.TypedObserver;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class SamlStartActivityObserver implements TypedObserver {
    public final SamlSsoFragment fragment;

    public SamlStartActivityObserver(SamlSsoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Fragment fragment = this.fragment;
        LaunchIntentProvider launchIntentProvider = (LaunchIntentProvider) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(launchIntentProvider, "info");
        // requireContext throws if the fragment is not attached, so a request that arrives while
        // detached fails instead of starting an activity.
        fragment.startActivityForResult(launchIntentProvider.createIntent(fragment.requireContext()), launchIntentProvider.requestCode);
    }
}
