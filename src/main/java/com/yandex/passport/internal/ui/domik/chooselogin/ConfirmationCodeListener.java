package com.yandex.passport.internal.ui.domik.chooselogin;

import android.text.Editable;

import com.yandex.passport.legacy.async.Consumer;

/**
 * Clears the screen's error on every edit of the login; the new text itself is checked by the
 * screen's delayed login watcher.
 */
public final class ConfirmationCodeListener implements Consumer<Editable> {
    public final BaseChooseLoginFragment fragment;

    public ConfirmationCodeListener(BaseChooseLoginFragment baseChooseLoginFragment) {
        this.fragment = baseChooseLoginFragment;
    }

    @Override
    public final void accept(Editable editable) {
        this.fragment.hideError();
    }
}
