/*
 * Receives each text change of the code field and hides the fragment's error. The Editable it is
 * given is cast, but its content is never read.
 */
package com.yandex.passport.internal.ui.domik.totp;

import android.text.Editable;

import com.yandex.passport.legacy.async.Consumer;

public final class TotpTextConsumer implements Consumer {
    public final TotpFragment fragment;

    public TotpTextConsumer(TotpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object message) {
        TotpFragment totpFragment = fragment;
        Editable editable = (Editable) message;
        totpFragment.clearError();
    }
}
