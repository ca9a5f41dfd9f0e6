/*
 * Defers building a TurboAuthFragment through baseNewInstance for a new track created from the
 * owning router's environment. No extra arguments are added.
 */
package com.yandex.passport.internal.ui.domik;

import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.internal.ui.domik.turbo.TurboAuthFragment;

import java.util.concurrent.Callable;

public final class TurboFragmentCallable implements Callable {
    public final DomikRouter owner;

    @Override
    public final Object call() {
        DomikRouter owner = this.owner;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
        // A fresh track is created on every call() from owner.environment. Repeated calls
        // therefore share no track state.
        AuthTrack track = AuthTrack.SessionProvider.create(owner.environment, null);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(track, "track");
        Callable callable = TurboAuthFragment::new;
        int defaultState = TurboAuthFragment.DEFAULT_STATE;
        BaseDomikFragment baseFragment = BaseDomikFragment.baseNewInstance(track, callable);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(baseFragment, "baseNewInstance(track) { TurboAuthFragment() }");
        return (TurboAuthFragment) baseFragment;
    }

    public TurboFragmentCallable(DomikRouter owner) {
        this.owner = owner;
    }
}
