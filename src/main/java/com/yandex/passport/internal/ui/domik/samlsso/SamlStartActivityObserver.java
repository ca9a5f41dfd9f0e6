package com.yandex.passport.internal.ui.domik.samlsso;

import com.yandex.passport.internal.ui.base.LaunchIntentProvider;
import com.yandex.passport.internal.ui.util.TypedObserver;

import l.o.b.q_2;

import q.e0.c.r_2;

/**
 * Starts the activity that a LaunchIntentProvider describes. Its requestCode is passed along so
 * the returning result can be matched to this launch.
 */
public final class SamlStartActivityObserver implements TypedObserver {
    public final SamlSsoFragment fragment;

    public SamlStartActivityObserver(SamlSsoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object obj) {
        q_2 fragment = this.fragment;
        LaunchIntentProvider launchIntentProvider = (LaunchIntentProvider) obj;
        int i2 = SamlSsoFragment.COMPANION_MARKER;
        r_2.f(fragment, "this$0");
        r_2.f(launchIntentProvider, "info");
        fragment.startActivityForResult(launchIntentProvider.createIntent(fragment.x0()), launchIntentProvider.requestCode);
    }
}
