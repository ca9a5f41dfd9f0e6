/*
 * Carries the parsed payment methods answer: status, two wallet support flags, the account list
 * and the enabled method list.
 */
package app.payment.flow2;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public class PaymentMethodsResponse {
    public final String status;
    public final boolean googlePaySupported;
    public final boolean applePaySupported;
    public final List<PaymentAccount> paymentMethods;
    public final List<PaymentMethod> enabledPaymentMethods;

    public PaymentMethodsResponse(String status, boolean googlePaySupported, boolean applePaySupported, List<PaymentAccount> paymentMethods, List<PaymentMethod> enabledPaymentMethods) {
        // status and both lists are checked for null; the booleans are primitives and cannot be
        // null.
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(paymentMethods, "paymentMethods");
        Intrinsics.checkNotNullParameter(enabledPaymentMethods, "enabledPaymentMethods");
        this.status = status;
        this.googlePaySupported = googlePaySupported;
        this.applePaySupported = applePaySupported;
        this.paymentMethods = paymentMethods;
        this.enabledPaymentMethods = enabledPaymentMethods;
    }
}
