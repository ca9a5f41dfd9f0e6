/*
 * Rechecks the fragment's input on every text edit it receives and enables the sign-in button only
 * while isInputValid passes. The edited text itself is not read.
 */
package com.yandex.passport.internal.ui.social.gimap;

import android.text.Editable;

import com.yandex.passport.legacy.async.Consumer;

public final class TextChangeListener implements Consumer<Editable> {
    public final GimapServerPrefsBaseFragment fragment;

    @Override
    public void accept(Editable e) {
        this.fragment.signInButton.setEnabled(fragment.isInputValid());
    }

    public TextChangeListener(GimapServerPrefsBaseFragment fragment) {
        this.fragment = fragment;
    }
}
