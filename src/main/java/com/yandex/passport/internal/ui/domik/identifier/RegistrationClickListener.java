/*
 * Click handler for the plain registration link on the identifier screen. It reports a
 * REGISTRATION screen event for IDENTIFIER and a registration flow event. It then builds a
 * RegTrack with the REGISTRATION origin from the current AuthTrack and opens it through the
 * DomikRouter, the same route the phone registration button takes.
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

public final class RegistrationClickListener implements View.OnClickListener {
    public final /* synthetic */ IdentifierFragment fragment;

    public RegistrationClickListener(IdentifierFragment identifierFragment) {
        this.fragment = identifierFragment;
    }

    @Override
    public final void onClick(View view) {
        IdentifierFragment identifierFragment = this.fragment;
        IdentifierFragment.Factory factory = IdentifierFragment.Companion;
        Intrinsics.checkNotNullParameter(identifierFragment, "this$0");
        // Both analytics events are sent before navigation, so they are recorded even if opening
        // the track throws.
        identifierFragment.statefulReporter.reportScreenEvent(DomikStatefulReporter.Screen.IDENTIFIER, DomikStatefulReporter.Event.REGISTRATION);
        identifierFragment.statefulReporter.reportFlowEvent(AuthFlowEvent.registration);
        DomikRouter domikRouter = identifierFragment.getDomikComponent().getDomikRouter();
        BaseTrack track = identifierFragment.currentTrack;
        Intrinsics.checkNotNullExpressionValue(track, "currentTrack");
        // The cast requires currentTrack to be an AuthTrack; any other BaseTrack makes it throw
        // ClassCastException.
        AuthTrack authTrack = (AuthTrack) track;
        RegTrack.Origin origin = RegTrack.Origin.REGISTRATION;
        Intrinsics.checkNotNullParameter(authTrack, "authTrack");
        Intrinsics.checkNotNullParameter(origin, "regOrigin");
        DomikRouter.openRegTrack$default(domikRouter, RegTrack.fromAuthTrack(authTrack, origin), false, 2);
    }
}
