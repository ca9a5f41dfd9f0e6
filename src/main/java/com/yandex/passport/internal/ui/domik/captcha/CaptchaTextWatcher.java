/*
 * Receives each edit of the captcha input, wrapped by EditTextWatcherAdapter in the fragment, and
 * calls the fragment's input-changed handler; the edited text itself is not read.
 */
package com.yandex.passport.internal.ui.domik.captcha;

import android.text.Editable;

import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.legacy.async.Consumer;

public final class CaptchaTextWatcher implements Consumer {
    public final /* synthetic */ CaptchaFragment fragment;

    public /* synthetic */ CaptchaTextWatcher(CaptchaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) {
        BaseDomikFragment baseDomikFragment = this.fragment;
        Editable editable = (Editable) obj;
        baseDomikFragment.onInputChanged();
    }
}
