package app.payment.flow2;

import app.json.Flows;
import app.json.Promise;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Last step of an SBP token binding poll: a "success" reply resolves with its status, any other
 * status rejects with the status error, as the polling handler's fetchPayment decides.
 */
public final class SbpStatusHandler extends Lambda<Promise<PaymentStatus>> implements Function1<PaymentResult2, Promise<PaymentStatus>> {
    public final PaymentApi pollingHandler;

    public SbpStatusHandler(PaymentApi pollingHandler) {
        super(1);
        Intrinsics.checkNotNullParameter(pollingHandler, "pollingHandler");
        this.pollingHandler = pollingHandler;
    }

    @Override
    public Promise<PaymentStatus> invoke(final PaymentResult2 response) {
        Intrinsics.checkNotNullParameter(response, "response");
        return this.pollingHandler.fetchPayment(response).map(new Function1<PaymentStatus2, PaymentStatus>() {
            @Override
            public PaymentStatus invoke(PaymentStatus2 status) {
                return new PaymentStatus(response.status, response.code, response.description);
            }
        });
    }
}
