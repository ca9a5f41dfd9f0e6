/*
 * Consumer that hides the choose-password fragment's current error each time it is called; the
 * value it receives is never read.
 */
package com.yandex.passport.internal.ui.domik.choosepassword;

import com.yandex.passport.legacy.async.Consumer;

public final class PasswordFragmentTextListener implements Consumer {
    public final BaseChoosePasswordFragment fragment;

    public PasswordFragmentTextListener(BaseChoosePasswordFragment baseChoosePasswordFragment) {
        this.fragment = baseChoosePasswordFragment;
    }

    @Override // com.yandex.passport.legacy.async.Consumer
    public final void accept(Object obj) {
        this.fragment.hideError();
    }
}
