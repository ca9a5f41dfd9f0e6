/*
 * Success callback for starting a payment. It receives a pair of payment sources and a payment
 * request, starts the session with them, then reports success to the caller.
 */
package app.payment.session;

import app.pay.googlepay.Session;
import app.sdk.reflect.ResultCallback;
import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import payment.model.PaymentRequest;
import payment.model.PaymentSource;

/**
 * Starts the payment flow with the loaded methods and settings, then tells the caller the session
 * is ready.
 */
public final class PaymentFlowStartHandler extends Lambda<Unit> implements Function1<Pair<Object, Object>, Unit> {
    public final Session flow;
    public final ResultCallback completion;

    public PaymentFlowStartHandler(Session flow, ResultCallback completion) {
        super(1);
        this.flow = flow;
        this.completion = completion;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke(Pair<Object, Object> result) {
        Intrinsics.checkNotNullParameter(result, "result");
        // The pair arrives untyped. The first element must be a List of PaymentSource and the
        // second a PaymentRequest, or the cast fails; the list's element type is not checked by
        // the cast.
        this.flow.start((List<PaymentSource>) result.getFirst(), (PaymentRequest) result.getSecond());
        // onSuccess runs only after start returns, so the caller hears of success once the session
        // already has its data.
        this.completion.onSuccess(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
