/*
 * Builds the lite account-pulling fragment for a registration track when a Callable is invoked.
 * call() rejects a null track, then passes it with a constructor reference to
 * BaseDomikFragment.baseNewInstance, which creates the fragment and attaches the track. The result
 * is cast to LiteAccountPullingFragment.
 */
package com.yandex.passport.internal.ui.domik;

import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.internal.ui.domik.lite.LiteAccountPullingFragment;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

public final class AppLinkLandingFragmentFactory implements Callable {
    /**
     * The track the fragment is created for; it is checked for null only when call() runs, not in
     * the constructor.
     */
    public final DomikRegistrationParams track;

    public AppLinkLandingFragmentFactory(DomikRegistrationParams domikRegistrationParams) {
        this.track = domikRegistrationParams;
    }

    @Override
    public final Object call() {
        DomikRegistrationParams domikRegistrationParams = this.track;
        Intrinsics.checkNotNullParameter(domikRegistrationParams, "$track");
        LiteAccountPullingFragment.Companion companion = LiteAccountPullingFragment.Companion;
        Intrinsics.checkNotNullParameter(domikRegistrationParams, "track");
        Callable callable = LiteAccountPullingFragment::new;
        LiteAccountPullingFragment.Companion companion2 = LiteAccountPullingFragment.Companion;
        // The constructor reference lets baseNewInstance create the fragment itself while
        // attaching the track.
        BaseDomikFragment fragment = BaseDomikFragment.baseNewInstance(domikRegistrationParams, callable);
        Intrinsics.checkNotNullExpressionValue(fragment, "baseNewInstance(track) {…ppLinkLandingFragment() }");
        return (LiteAccountPullingFragment) fragment;
    }
}
