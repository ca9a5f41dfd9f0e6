/*
 * Click handler for the continue action on the identifier screen: it reports the click, checks the
 * typed login and starts authorization through the IdentifierViewModel. If the fragment holds a
 * smart lock result whose login equals the typed text, the track comes from that result, with the
 * smart lock analytics source, password and avatar added when a password is present. Otherwise a
 * fresh AuthTrack is built from the current track's properties with the typed login. Each path
 * calls startAuthorization once, with null as the second argument.
 */
package com.yandex.passport.internal.ui.domik.identifier;

import android.text.TextUtils;
import android.view.View;

import com.yandex.passport.internal.analytics.AnalyticsFromValue;
import com.yandex.passport.internal.ui.ErrorCode;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.domik.BaseTrack;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ContinueClickListener implements View.OnClickListener {
    public final /* synthetic */ IdentifierFragment fragment;

    public ContinueClickListener(IdentifierFragment identifierFragment) {
        this.fragment = identifierFragment;
    }

    @Override
    public final void onClick(View view) {
        IdentifierFragment identifierFragment = this.fragment;
        IdentifierFragment.Factory factory = IdentifierFragment.Companion;
        Intrinsics.checkNotNullParameter(identifierFragment, "this$0");
        // The click is reported before validation, so a click with an empty login is still
        // counted.
        identifierFragment.statefulReporter.reportNextClick();
        IdentifierLayout identifierLayout = identifierFragment.ui;
        // ui is a late-initialised field of the fragment; if the layout is not bound yet, this
        // throws instead of returning.
        if (identifierLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            throw null;
        }
        String obj = identifierLayout.editLogin.getText().toString();
        // isBlank also treats whitespace-only input, such as three spaces, as empty, so that input
        // is rejected with login.empty.
        if (StringsKt.isBlank(obj)) {
            identifierFragment.showError(new ErrorCode("login.empty"));
            return;
        }
        IdentifierParams identifierParams = identifierFragment.smartlockResult;
        if (identifierParams != null) {
            Intrinsics.checkNotNull(identifierParams);
            // the typed login is the one suggested by smart lock: reuse its credentials
            if (TextUtils.equals(obj, identifierParams.login)) {
                IdentifierParams identifierParams2 = identifierFragment.smartlockResult;
                Intrinsics.checkNotNull(identifierParams2);
                AuthTrack authTrack;
                // Only a saved password adds the smart lock analytics source, the password and the
                // avatar; without one the current track is used as is, apart from the login set
                // below.
                if (identifierParams2.password != null) {
                    AuthTrack currentTrack = (AuthTrack) identifierFragment.currentTrack;
                    AnalyticsFromValue.Companion analyticsEvent = AnalyticsFromValue.Companion;
                    AuthTrack smartlockTrack = currentTrack.withAnalyticsFromValue(AnalyticsFromValue.SMARTLOCK);
                    IdentifierParams identifierParams3 = identifierFragment.smartlockResult;
                    Intrinsics.checkNotNull(identifierParams3);
                    AuthTrack passwordTrack = smartlockTrack.withPassword(identifierParams3.password);
                    IdentifierParams identifierParams4 = identifierFragment.smartlockResult;
                    Intrinsics.checkNotNull(identifierParams4);
                    authTrack = passwordTrack.withAvatarUrl(identifierParams4.avatarUrl);
                } else {
                    BaseTrack track = identifierFragment.currentTrack;
                    Intrinsics.checkNotNullExpressionValue(track, "{\n                currentTrack\n            }");
                    authTrack = (AuthTrack) track;
                }
                IdentifierViewModel identifierViewModel = (IdentifierViewModel) identifierFragment.viewModel;
                Intrinsics.checkNotNullExpressionValue(identifierViewModel, "viewModel");
                IdentifierParams identifierParams5 = identifierFragment.smartlockResult;
                Intrinsics.checkNotNull(identifierParams5);
                String str = identifierParams5.login;
                AuthTrack.Companion companion = AuthTrack.Companion;
                // The login comes from the smart lock result, which equals the typed text on this
                // path.
                identifierViewModel.startAuthorization(authTrack.withLogin(str, false), null);
                return;
            }
        }
        IdentifierViewModel identifierViewModel2 = (IdentifierViewModel) identifierFragment.viewModel;
        Intrinsics.checkNotNullExpressionValue(identifierViewModel2, "viewModel");
        // This path builds a new track from the current track's properties instead of reusing the
        // current track itself, and sets the typed login on it.
        identifierViewModel2.startAuthorization(AuthTrack.Companion.from(((AuthTrack) identifierFragment.currentTrack).getProperties(), null).withLogin(obj, false), null);
    }
}
