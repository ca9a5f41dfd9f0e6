/*
 * Observes an AuthTrack and either shows a login-not-found error or sends the user to a
 * registration screen. A track without a phone number ends in an error on the fragment. A track
 * with a phone number loses its login, becomes a RegTrack with the account-not-found origin, and
 * is posted through the RegRouter as a back-stack record on the DomikViewModel's fragment event.
 */
package com.yandex.passport.internal.ui.domik.identifier;

import com.yandex.passport.internal.ui.ErrorCode;
import com.yandex.passport.internal.ui.base.BackStackRecord;
import com.yandex.passport.internal.ui.domik.AccountNotFoundFragmentFactory;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.domik.RegRouter;
import com.yandex.passport.internal.ui.domik.RegTrack;
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.internal.ui.domik.sms.neophonishauth.NeoPhonishAuthFragment;
import com.yandex.passport.internal.ui.util.TypedObserver;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class AccountNotFoundListener implements TypedObserver {
    public final /* synthetic */ IdentifierFragment fragment;

    public AccountNotFoundListener(IdentifierFragment identifierFragment) {
        this.fragment = identifierFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseDomikFragment baseDomikFragment = this.fragment;
        AuthTrack authTrack2 = (AuthTrack) obj;
        IdentifierFragment.Factory factory = IdentifierFragment.Companion;
        Intrinsics.checkNotNullParameter(baseDomikFragment, "this$0");
        Intrinsics.checkNotNullParameter(authTrack2, "authTrack");
        // With no phone number, only the error code is shown and no navigation event is posted.
        if (authTrack2.getPhoneNumber() == null) {
            baseDomikFragment.showError(new ErrorCode("fake.account.not_found.login"));
            return;
        }
        RegRouter regRouter = baseDomikFragment.getDomikComponent().getRegRouter();
        // The RegTrack is built from this login-less copy rather than from authTrack2, so the
        // typed login is not part of the registration track.
        AuthTrack trackWithoutLogin = authTrack2.withLogin(null, false);
        RegTrack.Origin origin = RegTrack.Origin.REGISTRATION_ACCOUNT_NOT_FOUND;
        Intrinsics.checkNotNullParameter(trackWithoutLogin, "authTrack");
        Intrinsics.checkNotNullParameter(origin, "regOrigin");
        RegTrack regTrack = RegTrack.fromAuthTrack(trackWithoutLogin, origin);
        Objects.requireNonNull(regRouter);
        Intrinsics.checkNotNullParameter(regTrack, "regTrack");
        // The record carries the NeoPhonishAuthFragment tag, and its final argument is true.
        regRouter.domikViewModel.showFragmentEvent.postValue(new BackStackRecord(new AccountNotFoundFragmentFactory(regTrack), NeoPhonishAuthFragment.FRAGMENT_TAG, true));
    }
}
