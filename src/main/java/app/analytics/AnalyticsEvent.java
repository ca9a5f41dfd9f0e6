package app.analytics;

import app.json.JsonObject2;
import app.json.Promise;
import app.json.StringValue;
import app.payment.flow2.AnalyticsEvents;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * An event for one operation. report sends it at once; track sends it when the operation's promise
 * settles, with "status" success or failure and, on failure, the error message as "error".
 */
public final class AnalyticsEvent {
    public final String name;
    public final JsonObject2 params;

    public AnalyticsEvent(String name, JsonObject2 params) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(params, "params");
        this.name = name;
        this.params = params;
    }

    public final void report() {
        AnalyticsEvents.builder.buildEvent(name, params).report();
    }

    /** The name some callers use for track. */
    public final void observe(Promise<?> promise) {
        track(promise);
    }

    public final void track(Promise<?> promise) {
        Intrinsics.checkNotNullParameter(promise, "promise");
        promise.then(value -> {
            params.put("status", new StringValue("success"));
            report();
            return Unit.INSTANCE;
        }, error -> {
            params.put("status", new StringValue("failure"));
            params.put("error", new StringValue(String.valueOf(error.getMessage())));
            report();
            return Unit.INSTANCE;
        });
    }
}
