/*
 * Holds an attempt count for one tagged request. When told the result, it sends a
 * retry_diehard_request analytics event with the tag, the count and the result text. The count is
 * read from the public attempts field, which callers set.
 */
package app.payment.flow2;

import java.util.Objects;

public class RequestRetryTracker {
    /**
     * Starts at 0; nothing in this class changes it.
     */
    public int attempts;
    public final String requestTag;

    public RequestRetryTracker(String requestTag) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(requestTag, "requestTag");
        this.requestTag = requestTag;
    }

    // Only requests that needed more than one attempt are reported.
    public final void reportRetry(String result) {
        int attempts = this.attempts;
        // For example, attempts 3 with result "failure" sends request=tag, attempts=3,
        // result=failure, while attempts 0 or 1 sends nothing.
        if (attempts > 1) {
            AnalyticsEvents.EventBuilder eventBuilder = AnalyticsEvents.builder;
            Analytics tracker = AnalyticsEvents.tracker;
            String tag = this.requestTag;
            Objects.requireNonNull(tracker);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tag, "requestTag");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");
            app.json.JsonObject2 json = new app.json.JsonObject2(null, 1);
            json.putString("request", tag);
            json.putInt("attempts", attempts);
            json.putString("result", result);
            eventBuilder.buildEvent("retry_diehard_request", json).report();
        }
    }

    // The name the completion callbacks call.
    public final void report(String result) {
        reportRetry(result);
    }
}
