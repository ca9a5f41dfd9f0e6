/*
 * Handles the redirect that ends 3-D Secure confirmation. It reports a "3ds_confirmation"
 * analytics event, then hands the redirect URI to the payment listener.
 */
package app.payment.flow2;

import java.util.Objects;
import app.json.RedirectUri;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ThreeDsConfirmationHandler extends Lambda implements Function1 {
    public final PaymentListener listener;

    @Override
    public Object invoke(Object o) {
        RedirectUri result = (RedirectUri) o;
        Intrinsics.checkNotNullParameter(result, "url");
        AnalyticsEvents.EventBuilder eventBuilder = AnalyticsEvents.builder;

        Objects.requireNonNull(AnalyticsEvents.tracker);

        // The event is reported before the listener runs, so it is recorded even if onResult
        // throws.
        AnalyticsEvents.EventBuilder.buildEventDefault(eventBuilder, "3ds_confirmation", null, 2).report();
        this.listener.onResult(result);
        // Unit is the Kotlin function's void result.
        return Unit.INSTANCE;
    }

    public ThreeDsConfirmationHandler(PaymentListener listener) {
        super(1);
        this.listener = listener;
    }
}
