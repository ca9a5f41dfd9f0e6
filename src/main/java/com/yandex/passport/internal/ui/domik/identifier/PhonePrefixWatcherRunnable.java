/*
 * Runnable that decides, from the login field's current text, whether the fragment's
 * phoneNumberWatcher is attached to that field.
 */
package com.yandex.passport.internal.ui.domik.identifier;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PhonePrefixWatcherRunnable implements Runnable {
    public final /* synthetic */ IdentifierLayout binding;
    public final /* synthetic */ IdentifierFragment fragment;

    public PhonePrefixWatcherRunnable(IdentifierLayout identifierLayout, IdentifierFragment identifierFragment) {
        this.binding = identifierLayout;
        this.fragment = identifierFragment;
    }

    @Override
    public final void run() {
        IdentifierLayout identifierLayout = this.binding;
        IdentifierFragment identifierFragment = this.fragment;
        IdentifierFragment.Factory factory = IdentifierFragment.Companion;
        Intrinsics.checkNotNullParameter(identifierLayout, "$this_with");
        Intrinsics.checkNotNullParameter(identifierFragment, "this$0");
        // Removing first means the watcher is attached at most once no matter how often this runs,
        // and it is dropped as soon as the leading "+" is gone.
        identifierLayout.editLogin.removeTextChangedListener(identifierFragment.phoneNumberWatcher);
        // phone formatting is only applied while the input starts with "+"
        if (StringsKt.startsWith(identifierLayout.editLogin.getText().toString(), "+", false)) {
            identifierLayout.editLogin.addTextChangedListener(identifierFragment.phoneNumberWatcher);
        }
    }
}
