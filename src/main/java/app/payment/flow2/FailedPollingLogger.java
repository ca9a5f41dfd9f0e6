/*
 * Recovery step at the end of the polling chain. It logs the failure message, reports a failed
 * polling analytics event and passes the same error on, so callers still receive a rejection.
 */
package app.payment.flow2;

import app.json.EvaluationException;
import app.json.Flows;
import app.json.Logger2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FailedPollingLogger extends Lambda implements Function1 {
    public static final FailedPollingLogger INSTANCE = new FailedPollingLogger();

    public FailedPollingLogger() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        EvaluationException evaluationException = (EvaluationException) obj;
        Intrinsics.checkNotNullParameter(evaluationException, "error");
        Logger2 logger2 = Logger2.INSTANCE;
        Logger2.log(Intrinsics.stringPlus("Check status polling failed: ", evaluationException.getMessage()));
        AnalyticsEvents.EventBuilder builder = AnalyticsEvents.builder;
        Analytics analytics = AnalyticsEvents.tracker;
        analytics.failedPollingEvent(evaluationException.getMessage()).report();
        // Re-rejects with the original exception rather than recovering, so the polling result
        // stays failed.
        return Flows.reject(evaluationException);
    }
}
