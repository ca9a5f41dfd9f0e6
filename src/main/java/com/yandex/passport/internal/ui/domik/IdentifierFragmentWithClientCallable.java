/*
 * Defers building an IdentifierFragment for a track that already exists, and passes an error code
 * along to the fragment.
 */
package com.yandex.passport.internal.ui.domik;

import com.yandex.passport.internal.ui.ErrorCode;
import com.yandex.passport.internal.ui.domik.identifier.IdentifierFragment;

import java.util.concurrent.Callable;

public final class IdentifierFragmentWithClientCallable implements Callable {
    public final AuthTrack authTrack;
    public final ErrorCode uiClient;

    @Override
    public final Object call() {
        AuthTrack authTrack = this.authTrack;
        ErrorCode uiClient = this.uiClient;
        // Only the track is null-checked. uiClient may be null, and then newInstance receives null
        // in the same way IdentifierFragmentCallable passes it.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(authTrack, "$authTrack");
        IdentifierFragment.Factory factory = IdentifierFragment.Companion;
        return IdentifierFragment.Factory.newInstance(authTrack, uiClient);
    }

    public IdentifierFragmentWithClientCallable(AuthTrack authTrack, ErrorCode uiClient) {
        this.authTrack = authTrack;
        this.uiClient = uiClient;
    }
}
