/*
 * Clears the password screen's shown errors on every edit of the watched text. The Editable it
 * receives is cast but its content is never read.
 */
package com.yandex.passport.internal.ui.domik.password;

import android.text.Editable;

import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.legacy.async.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class PasswordTextChangeListener implements Consumer {
    public final PasswordFragment owner;

    @Override
    public final void accept(Object obj) {
        BaseDomikFragment owner = this.owner;
        Editable editable = (Editable) obj;
        PasswordFragment.Companion companion = PasswordFragment.companion;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // Any change, even one that leaves the text the same length or empty, hides the errors.
        owner.hideErrors();
    }

    public PasswordTextChangeListener(PasswordFragment passwordFragment) {
        this.owner = passwordFragment;
    }
}
