/*
 * Handles a tap on the card sheet's back control. It reports a close event to analytics and then
 * triggers the activity's back press, the same steps as the new-card screen's back listener.
 */
package app.ui.cardsheet;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.payment.flow2.AnalyticsEvents;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentBackClickListener implements View.OnClickListener {
    public final BindCardFragment fragment;

    public PaymentBackClickListener(BindCardFragment bindCardFragment) {
        this.fragment = bindCardFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        int i = BindCardFragment.COMPANION;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        AnalyticsEvents.EventBuilder eventBuilder = AnalyticsEvents.builder;
        // Reported first, so the event is sent even when the back press ends the activity.
        AnalyticsEvents.tracker.closeEvent().report();
        fragment.requireActivity().onBackPressed();
    }
}
