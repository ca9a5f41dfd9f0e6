/*
 * Receives each edit of the login field and calls the fragment's input-changed handler through its
 * BaseDomikFragment type; the edited text is not read here.
 */
package com.yandex.passport.internal.ui.domik.chooselogin;

import android.text.Editable;

import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.legacy.async.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class LoginTextWatcher implements Consumer {
    public final /* synthetic */ BaseChooseLoginFragment fragment;

    public /* synthetic */ LoginTextWatcher(BaseChooseLoginFragment baseChooseLoginFragment) {
        this.fragment = baseChooseLoginFragment;
    }

    @Override
    public final void accept(Object obj) {
        BaseDomikFragment baseDomikFragment = this.fragment;
        Editable editable = (Editable) obj;
        int i = BaseChooseLoginFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(baseDomikFragment, "this$0");
        baseDomikFragment.onInputChanged();
    }
}
