/*
 * Receives the SBP form URL, passes it to the stored ResultListener and then reports a
 * process_sbp_form_url analytics event. Because the event comes after onResult, an exception from
 * the listener means no event is reported.
 */
package app.payment.flow2;

import app.json.StringSource;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

public final class ProcessSbpFormUrlHandler extends Lambda<Unit> implements Function1<StringSource, Unit> {
    public final ResultListener paymentNavigator;

    public ProcessSbpFormUrlHandler(ResultListener paymentNavigator) {
        super(1);
        this.paymentNavigator = paymentNavigator;
    }

    @NotNull
    public Unit invoke(@NotNull StringSource url) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.paymentNavigator.onResult(url);
        AnalyticsEvents.EventBuilder factory = AnalyticsEvents.builder;
        AnalyticsEvents.EventBuilder.buildEventDefault(factory, "process_sbp_form_url", null, 2).report();
        return Unit.INSTANCE;
    }
}
