/*
 * Wraps a deferred call so each invocation increments the tracker's attempt counter before running
 * it.
 */
package app.payment.flow2;

import app.json.Promise;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RetryCounterCall extends Lambda implements Function0 {
    public final RequestRetryTracker tracker;
    public final Function0 call;

    @Override
    public Object invoke() {
        // The counter is raised before the call runs, so an attempt is counted even when the call
        // throws.
        tracker.attempts++;
        return (Promise) call.invoke();
    }

    public RetryCounterCall(RequestRetryTracker tracker, Function0 call) {
        super(0);
        this.tracker = tracker;
        this.call = call;
    }
}
