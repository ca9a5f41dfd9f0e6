/*
 * Consumer that hides the shared domik fragment's error on each call; the value passed in is
 * ignored.
 */
package com.yandex.passport.internal.ui.domik.common;

import com.yandex.passport.legacy.async.Consumer;

public final class ErrorTextWatcherListener implements Consumer {
    public final CommonDomikBaseFragment fragment;

    public ErrorTextWatcherListener(CommonDomikBaseFragment commonDomikBaseFragment) {
        this.fragment = commonDomikBaseFragment;
    }

    @Override // com.yandex.passport.legacy.async.Consumer
    public final void accept(Object obj) {
        this.fragment.hideError();
    }
}
