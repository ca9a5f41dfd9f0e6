/*
 * Handles a tap on the new-card screen's back control by reporting a close event to analytics and
 * then sending the activity's back press.
 */
package app.bindcard.input;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.payment.flow2.AnalyticsEvents;

import kotlin.jvm.internal.Intrinsics;

public final class SavedCardBackClickListener implements View.OnClickListener {
    public final NewBindCardFragment fragment;

    public SavedCardBackClickListener(NewBindCardFragment newBindCardFragment) {
        this.fragment = newBindCardFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        int i = NewBindCardFragment.COMPANION;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        AnalyticsEvents.EventBuilder eventBuilder = AnalyticsEvents.builder;
        // The close event is reported before navigating back, so it is sent even if the back press
        // finishes the activity.
        AnalyticsEvents.tracker.closeEvent().report();
        fragment.requireActivity().onBackPressed();
    }
}
