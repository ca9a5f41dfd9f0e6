/*
 * Text-change consumer for the lite registration form that clears shown errors whenever the input
 * changes.
 */
package com.yandex.passport.internal.ui.domik.lite;

import android.text.Editable;

import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.legacy.async.Consumer;

public final class TextChangeListener implements Consumer {
    public final LiteRegistrationFragment fragment;

    public TextChangeListener(LiteRegistrationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) {
        BaseDomikFragment this$0 = this.fragment;
        Editable editable = (Editable)obj;
        LiteRegistrationFragment.Companion companion = LiteRegistrationFragment.Companion;
        // The edited text is ignored: each change hides errors, even one that leaves the field
        // blank.
        this$0.hideErrors();
    }
}
