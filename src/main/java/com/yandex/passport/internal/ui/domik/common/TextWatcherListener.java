/*
 * Consumer that hides the shared domik fragment's error each time it is called; the value it
 * receives is not used.
 */
package com.yandex.passport.internal.ui.domik.common;

import com.yandex.passport.legacy.async.Consumer;

public final class TextWatcherListener implements Consumer {
    public final CommonDomikBaseFragment fragment;

    public TextWatcherListener(CommonDomikBaseFragment commonDomikBaseFragment) {
        this.fragment = commonDomikBaseFragment;
    }

    @Override // com.yandex.passport.legacy.async.Consumer
    public final void accept(Object obj) {
        this.fragment.hideError();
    }
}
