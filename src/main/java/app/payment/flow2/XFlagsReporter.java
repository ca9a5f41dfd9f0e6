/*
 * Flag registrar that tracks each registered promise under the analytics event xflags_ plus the
 * event name, so "load" becomes xflags_load. It then returns the same promise.
 */
package app.payment.flow2;

import app.flags.FlagRegistrar;
import app.json.Promise;
import kotlin.jvm.internal.Intrinsics;

public class XFlagsReporter implements FlagRegistrar {
    @Override
    public <T> Promise<T> register(String eventName, Promise<T> promise) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(promise, "promise");
        AnalyticsEvents.EventBuilder.createEventDefault(AnalyticsEvents.builder, Intrinsics.stringPlus("xflags_", eventName), null, 2).track(promise);
        return promise;
    }
}
