/*
 * Consumer that receives the login field's Editable after each change. It notifies the fragment
 * through onLoginTextChanged, then posts a PhonePrefixWatcherRunnable to the view. That runnable
 * re-checks whether the phone formatting watcher should be attached.
 */
package com.yandex.passport.internal.ui.domik.identifier;

import android.text.Editable;
import android.view.View;

import com.yandex.passport.legacy.async.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneInputCallback implements Consumer {
    public final /* synthetic */ IdentifierFragment fragment;
    public final /* synthetic */ View view;
    public final /* synthetic */ IdentifierLayout layout;

    public PhoneInputCallback(IdentifierFragment identifierFragment, View view, IdentifierLayout identifierLayout) {
        this.fragment = identifierFragment;
        this.view = view;
        this.layout = identifierLayout;
    }

    @Override
    public final void accept(Object obj) {
        IdentifierFragment identifierFragment = this.fragment;
        View view = this.view;
        IdentifierLayout identifierLayout = this.layout;
        Editable editable = (Editable) obj;
        IdentifierFragment.Factory factory = IdentifierFragment.Companion;
        Intrinsics.checkNotNullParameter(identifierFragment, "this$0");
        Intrinsics.checkNotNullParameter(view, "$view");
        Intrinsics.checkNotNullParameter(identifierLayout, "$this_with");
        identifierFragment.onLoginTextChanged();
        // Because it is posted, the swap of phoneNumberWatcher runs after the current callback has
        // returned, not while this text change is still being handled.
        view.post(new PhonePrefixWatcherRunnable(identifierLayout, identifierFragment));
    }
}
