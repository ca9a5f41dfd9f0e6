/*
 * Builds the relogin fragment for an account that has to be signed in again. The constructor
 * stores the router, login, flags and account, and call() turns them into a sign-in track. That
 * track is made from the router's login properties, the login with its auto-login flag and the
 * account. The fragment is created from the track and then gets the account-changing permission as
 * an extra boolean argument.
 */
package com.yandex.passport.internal.ui.domik;

import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.internal.ui.domik.relogin.ReloginFragment;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

public final class ReloginFragmentFactory implements Callable {
    public final DomikRouter owner;
    public final String login;
    /**
     * Passed with the login to withLogin when the track is built.
     */
    public final boolean isAutoLogin;
    public final PassportAccount account;
    public final boolean isAccountChanging;
    /**
     * Written into the fragment's arguments under "is_account_changing_allowed" after the fragment
     * is created.
     */
    public final boolean isAccountChangingAllowed;

    public ReloginFragmentFactory(DomikRouter domikRouter, String str, boolean z, PassportAccount passportAccount, boolean z2, boolean z3) {
        this.owner = domikRouter;
        this.login = str;
        this.isAutoLogin = z;
        this.account = passportAccount;
        this.isAccountChanging = z2;
        this.isAccountChangingAllowed = z3;
    }

    @Override
    public final Object call() {
        DomikRouter domikRouter = this.owner;
        String str = this.login;
        boolean z = this.isAutoLogin;
        PassportAccount passportAccount = this.account;
        boolean z2 = this.isAccountChanging;
        boolean z3 = this.isAccountChangingAllowed;
        Intrinsics.checkNotNullParameter(domikRouter, "this$0");
        // A null router or login throws here; a null account is not checked at this point.
        Intrinsics.checkNotNullParameter(str, "$login");
        // The track carries the login and the account to sign in to again.
        AuthTrack authTrack = AuthTrack.SessionProvider.create(domikRouter.loginProperties, null).withLogin(str, z).withMasterAccount(passportAccount);
        Callable callable = ReloginFragment::new;
        String str2 = ReloginFragment.TAG;
        ReloginFragment reloginFragment = (ReloginFragment) BaseDomikFragment.baseNewInstance(authTrack, callable);
        // This relies on baseNewInstance having already set the fragment's arguments, since
        // getArguments() is written to without a null check.
        reloginFragment.getArguments().putBoolean("is_account_changing_allowed", z3);
        return reloginFragment;
    }
}
