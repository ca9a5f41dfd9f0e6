/*
 * Consumer that hides the phone autofill fragment's error on each call, ignoring the value passed
 * in.
 */
package com.yandex.passport.internal.ui.domik.common;

import com.yandex.passport.legacy.async.Consumer;

public final class WidgetTextWatcherListener implements Consumer {
    public final PhoneNumberAutoFillFragment fragment;

    public WidgetTextWatcherListener(PhoneNumberAutoFillFragment phoneNumberAutoFillFragment) {
        this.fragment = phoneNumberAutoFillFragment;
    }

    @Override // com.yandex.passport.legacy.async.Consumer
    public final void accept(Object obj) {
        this.fragment.hideError();
    }
}
