/*
 * Handles a reported 3-D Secure status string by logging an analytics event for it and then
 * calling the listener's onStart.
 */
package app.payment.flow2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ThreeDsStatusHandler extends Lambda implements Function1 {
    public final PaymentListener listener;

    @Override
    public Object invoke(Object o) {
        String status3ds = (String) o;
        Intrinsics.checkNotNullParameter(status3ds, "status3ds");
        AnalyticsEvents.EventBuilder eventBuilder = AnalyticsEvents.builder;

        // The event is built from the raw status string and reported before the listener is
        // notified.
        AnalyticsEvents.tracker.threeDsStatusEvent(status3ds).report();
        listener.onStart();
        return Unit.INSTANCE;
    }

    public ThreeDsStatusHandler(PaymentListener listener) {
        super(1);
        this.listener = listener;
    }
}
