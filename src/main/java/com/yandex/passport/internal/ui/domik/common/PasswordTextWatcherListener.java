/*
 * Consumer that hides the login/password fragment's error on each call and ignores the value it
 * receives.
 */
package com.yandex.passport.internal.ui.domik.common;

import com.yandex.passport.legacy.async.Consumer;

public final class PasswordTextWatcherListener implements Consumer {
    public final BaseLoginPasswordFragment fragment;

    public PasswordTextWatcherListener(BaseLoginPasswordFragment baseLoginPasswordFragment) {
        this.fragment = baseLoginPasswordFragment;
    }

    @Override // com.yandex.passport.legacy.async.Consumer
    public final void accept(Object obj) {
        this.fragment.hideError();
    }
}
