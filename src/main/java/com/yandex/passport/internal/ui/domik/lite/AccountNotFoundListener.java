/*
 * Observer that turns each AuthTrack event into a "fake.account.not_found.login" error on the
 * registration screen.
 */
package com.yandex.passport.internal.ui.domik.lite;

import com.yandex.passport.internal.ui.EventError;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;

public final class AccountNotFoundListener implements com.yandex.passport.internal.ui.util.TypedObserver {
    public final LiteRegistrationFragment fragment;

    public AccountNotFoundListener(LiteRegistrationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseDomikFragment this$0 = this.fragment;
        // A non-AuthTrack value fails here with ClassCastException; apart from this cast the track
        // is unused.
        AuthTrack it = (AuthTrack)obj;
        LiteRegistrationFragment.Companion companion = LiteRegistrationFragment.Companion;
        this$0.showError(new EventError("fake.account.not_found.login"));
    }
}
