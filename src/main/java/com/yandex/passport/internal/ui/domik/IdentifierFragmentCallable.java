/*
 * Defers building an IdentifierFragment for a brand-new track created from the owning router's
 * environment.
 */
package com.yandex.passport.internal.ui.domik;

import com.yandex.passport.internal.ui.domik.identifier.IdentifierFragment;

import java.util.concurrent.Callable;

public final class IdentifierFragmentCallable implements Callable {
    public final DomikRouter owner;

    @Override
    public final Object call() {
        DomikRouter owner = this.owner;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
        IdentifierFragment.Factory factory = IdentifierFragment.Companion;
        // The track is created at call time rather than at construction. Passing null as the
        // second newInstance argument means no error code reaches the fragment.
        return IdentifierFragment.Factory.newInstance(AuthTrack.SessionProvider.create(owner.environment, null), null);
    }

    public IdentifierFragmentCallable(DomikRouter owner) {
        this.owner = owner;
    }
}
