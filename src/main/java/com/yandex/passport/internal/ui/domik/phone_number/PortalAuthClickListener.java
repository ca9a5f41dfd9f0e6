/*
 * Handles a tap on the portal-auth option of the phone-number screen. It sends a portal-auth click
 * event on the current screen and records the portal-auth lite-registration step. It then has the
 * Domik router show the portal auth screen.
 */
package com.yandex.passport.internal.ui.domik.phone_number;

import android.view.View;

import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.internal.analytics.LiteRegStep;
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;

public final class PortalAuthClickListener implements View.OnClickListener {
    public final PhoneNumberFragment fragment;

    public PortalAuthClickListener(PhoneNumberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        BaseDomikFragment baseDomikFragment = fragment;
        DomikStatefulReporter domikStatefulReporter = baseDomikFragment.statefulReporter;
        domikStatefulReporter.reportEvent(domikStatefulReporter.screen, DomikStatefulReporter.Event.PORTAL_AUTH_CLICK);
        // The reporter is read from the fragment again. The same field is read as before, so it is
        // the same reporter.
        domikStatefulReporter = baseDomikFragment.statefulReporter;
        domikStatefulReporter.reportLiteRegStep(LiteRegStep.portalAuth);
        // The router comes from the fragment's Domik component at tap time, not from a stored
        // reference.
        baseDomikFragment.getDomikComponent().getDomikRouter().showPortalAuth(true);
    }
}
