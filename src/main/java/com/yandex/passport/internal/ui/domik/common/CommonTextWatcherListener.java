/*
 * Consumer for the login/password fragment that hides the fragment's current error message on each
 * call, whatever value it receives.
 */
package com.yandex.passport.internal.ui.domik.common;

import com.yandex.passport.legacy.async.Consumer;

public final class CommonTextWatcherListener implements Consumer {
    public final BaseLoginPasswordFragment fragment;

    public CommonTextWatcherListener(BaseLoginPasswordFragment baseLoginPasswordFragment) {
        this.fragment = baseLoginPasswordFragment;
    }

    @Override // com.yandex.passport.legacy.async.Consumer
    public final void accept(Object obj) {
        this.fragment.hideError();
    }
}
