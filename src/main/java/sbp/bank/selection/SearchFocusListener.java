/*
 * Reports the sbp_tap_on_search analytics event each time the search field gains focus, and
 * reports nothing when it loses focus. The listener holds no fields, so one shared INSTANCE serves
 * every field it is set on.
 */
package sbp.bank.selection;

import android.view.View;

import app.payment.flow2.AnalyticsEvents;

import java.util.Objects;

public final class SearchFocusListener implements View.OnFocusChangeListener {
    public static final SearchFocusListener INSTANCE = new SearchFocusListener();

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        int i = BankFragment.defaultValue;
        if (z) {
            AnalyticsEvents.EventBuilder eventBuilder = AnalyticsEvents.builder;
            Objects.requireNonNull(AnalyticsEvents.tracker);
            AnalyticsEvents.EventBuilder.buildEventWithDefaults(eventBuilder, "sbp_tap_on_search", null, 2).report();
        }
    }
}
