/*
 * Converts a PaymentMethodsResponse into a PaymentResult. It copies the methods list and the Apple
 * Pay and Google Pay flags, and sets two more flags from whether the response supports sbp_qr and
 * sbp_token.
 */
package app.payment.flow2;

import app.bradenix.coroutines.CoroutineUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SbpMethodsMapper extends Lambda<PaymentResult> implements Function1<PaymentMethodsResponse, PaymentResult> {
    public static final SbpMethodsMapper INSTANCE = new SbpMethodsMapper();

    @Override
    public PaymentResult invoke(PaymentMethodsResponse response) {
        Intrinsics.checkNotNullParameter(response, "response");
        // The last flag is always false in this mapping.
        return new PaymentResult(response.paymentMethods, response.applePaySupported,
                response.googlePaySupported, CoroutineUtils.supportsMethod(response, "sbp_qr"),
                CoroutineUtils.supportsMethod(response, "sbp_token"), false);
    }

    public SbpMethodsMapper() {
        super(1);
    }
}
