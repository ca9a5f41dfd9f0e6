/*
 * Observes a pair of DomikArguments and an optional track delivered to the smart lock fragment. It
 * stores the result on the fragment and in its argument bundle, and replaces the current track
 * when the pair carries one. Accounts in a team environment then finish authorization through the
 * DomikRouter at once. All other accounts go to the smart lock delegate's authenticateWithAccount
 * with a SocialUserInfo built from the master account's name and avatar and the track's password.
 */
package com.yandex.passport.internal.ui.domik.identifier;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.social.SocialAuthHandler;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.domik.BaseTrack;
import com.yandex.passport.internal.ui.domik.DomikArguments;
import com.yandex.passport.internal.ui.domik.DomikRouter;
import com.yandex.passport.internal.ui.util.TypedObserver;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class SmartLockRequestHandler implements TypedObserver {
    public final /* synthetic */ IdentifierSmartLockFragment fragment;

    public SmartLockRequestHandler(IdentifierSmartLockFragment identifierSmartLockFragment) {
        this.fragment = identifierSmartLockFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        IdentifierSmartLockFragment identifierSmartLockFragment = this.fragment;
        Pair pair = (Pair) obj;
        String str = IdentifierSmartLockFragment.TAG;
        Objects.requireNonNull(identifierSmartLockFragment);
        DomikArguments domikResult = (DomikArguments) pair.first;
        Object second = pair.second;
        // A null second element keeps the fragment's existing currentTrack, which the later
        // AuthTrack casts then read.
        if (second != null) {
            identifierSmartLockFragment.currentTrack = (BaseTrack) second;
        }
        // The result is kept both in the argument bundle under "smartlock-requested" and in the
        // smartLockResult field.
        identifierSmartLockFragment.getArgs().putParcelable("smartlock-requested", domikResult);
        identifierSmartLockFragment.smartLockResult = domikResult;
        // Team accounts stop here; none of the delegate calls below run for them.
        if (domikResult.getAccount().getUid().getEnvironment().isTeam()) {
            DomikRouter domikRouter = identifierSmartLockFragment.getDomikComponent().getDomikRouter();
            AuthTrack authTrack = (AuthTrack) identifierSmartLockFragment.currentTrack;
            Objects.requireNonNull(domikRouter);
            Intrinsics.checkNotNullParameter(domikResult, "domikResult");
            domikRouter.finishAuth(domikResult, authTrack, true);
            return;
        }
        String lastName = domikResult.getAccount().getLastName();
        // replaceAll takes a regex; "-" is literal there, and the replacement \. is an escaped
        // dot, so "a-b" becomes "a.b". onSocialError is called only when the name actually
        // changed.
        String replaceAll = lastName.replaceAll("-", "\\.");
        if (!TextUtils.equals(lastName, replaceAll)) {
            identifierSmartLockFragment.smartLockDelegate.onSocialError(replaceAll);
        }
        String accountLastName = domikResult.getMasterAccount().getLastName();
        String password = ((AuthTrack) identifierSmartLockFragment.currentTrack).getPassword();
        PassportAccount masterAccount = domikResult.getMasterAccount();
        Intrinsics.checkNotNullParameter(masterAccount, "masterAccount");
        String avatarUrl = masterAccount.getAvatarUrl();
        // A null avatar URL gives a null Uri instead of being parsed.
        Uri uri = avatarUrl == null ? null : Uri.parse(avatarUrl);
        SocialAuthHandler.SocialUserInfo socialUserInfo = new SocialAuthHandler.SocialUserInfo(accountLastName, password, uri);
        identifierSmartLockFragment.smartLockDelegate.authenticateWithAccount(identifierSmartLockFragment.requireActivity(), identifierSmartLockFragment, socialUserInfo);
    }
}
