/*
 * Builds the account-not-found screen when called: the RegTrack stored at construction goes with
 * AccountNotFoundFragment's constructor reference to BaseDomikFragment.baseNewInstance, and the
 * fragment it returns is cast to AccountNotFoundFragment.
 */
package com.yandex.passport.internal.ui.domik;

import com.yandex.passport.internal.ui.domik.accountnotfound.AccountNotFoundFragment;
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;

import java.util.concurrent.Callable;

public final class AccountNotFoundFragmentFactory implements Callable {
    public final RegTrack regTrack;

    public AccountNotFoundFragmentFactory(RegTrack regTrack) {
        this.regTrack = regTrack;
    }

    @Override
    public final Object call() {
        Callable callable = AccountNotFoundFragment::new;
        BaseDomikFragment fragment = BaseDomikFragment.baseNewInstance(regTrack, callable);
        return (AccountNotFoundFragment) fragment;
    }
}
