/*
 * Click handler for the forgotten-login link: it reports a FORGOT_LOGIN screen event and a
 * restoreLogin flow event. It then routes into the registration flow with a RegTrack whose origin
 * is LOGIN_RESTORE. It differs from the registration links only in these events and in that
 * origin.
 */
package com.yandex.passport.internal.ui.domik.identifier;

import android.view.View;

import com.yandex.passport.internal.analytics.AuthFlowEvent;
import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.domik.BaseTrack;
import com.yandex.passport.internal.ui.domik.DomikRouter;
import com.yandex.passport.internal.ui.domik.RegTrack;

import kotlin.jvm.internal.Intrinsics;

public final class RestoreLoginClickListener implements View.OnClickListener {
    public final /* synthetic */ IdentifierFragment fragment;

    public RestoreLoginClickListener(IdentifierFragment identifierFragment) {
        this.fragment = identifierFragment;
    }

    @Override
    public final void onClick(View view) {
        IdentifierFragment identifierFragment = this.fragment;
        IdentifierFragment.Factory factory = IdentifierFragment.Companion;
        Intrinsics.checkNotNullParameter(identifierFragment, "this$0");
        identifierFragment.statefulReporter.reportScreenEvent(DomikStatefulReporter.Screen.IDENTIFIER, DomikStatefulReporter.Event.FORGOT_LOGIN);
        identifierFragment.statefulReporter.reportFlowEvent(AuthFlowEvent.restoreLogin);
        DomikRouter domikRouter = identifierFragment.getDomikComponent().getDomikRouter();
        BaseTrack track = identifierFragment.currentTrack;
        Intrinsics.checkNotNullExpressionValue(track, "currentTrack");
        AuthTrack authTrack = (AuthTrack) track;
        // The origin is the only value that separates this route from RegistrationClickListener's;
        // the track conversion and the router call are the same.
        RegTrack.Origin origin = RegTrack.Origin.LOGIN_RESTORE;
        Intrinsics.checkNotNullParameter(authTrack, "authTrack");
        Intrinsics.checkNotNullParameter(origin, "regOrigin");
        DomikRouter.openRegTrack$default(domikRouter, RegTrack.fromAuthTrack(authTrack, origin), false, 2);
    }
}
