/*
 * On a failed request, reports the result "failure" to the retry tracker, which sends an event
 * only after more than one attempt.
 */
package app.payment.flow2;

public final class FailureListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final RequestRetryTracker tracker;

    @Override
    public Object invoke(Object o) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((app.json.EvaluationException) o, "e");
        tracker.reportRetry("failure");
        return kotlin.Unit.INSTANCE;
    }

    public FailureListener(RequestRetryTracker tracker) {
        super(1);
        this.tracker = tracker;
    }
}
