/*
 * Maps a PaymentSessionState to PaymentParams, copying eight of its fields.
 */
package app.payment.flow2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PaymentResponseMapper extends Lambda implements Function1 {
    public static final PaymentResponseMapper INSTANCE =new PaymentResponseMapper();

    @Override
    public Object invoke(Object o) {
        PaymentSessionState response = (PaymentSessionState) o;
        Intrinsics.checkNotNullParameter(response, "response");
        // The arguments follow the PaymentParams constructor order: total, currency, reference,
        // provider, environment, merchant, customer and description.
        return new PaymentParams(response.total, response.currency, response.reference,
                response.provider,response.environment,response.merchant,response.customer,
                response.description);
    }

    public PaymentResponseMapper() {
        super(1);
    }
}
