/*
 * Pairs a payment token, which must be non-null, with optional order info; PaymentFlowProvider
 * reads both when it builds a processor.
 */
package app.di.providers;

import kotlin.jvm.internal.Intrinsics;

import payment.model.OrderInfo;
import payment.model.PaymentToken;

public final class PaymentParams {
    public final OrderInfo paymentOptions;
    public final PaymentToken paymentToken;

    public PaymentParams(PaymentToken paymentToken, OrderInfo orderInfo) {
        Intrinsics.checkNotNullParameter(paymentToken, "paymentToken");
        this.paymentToken = paymentToken;
        this.paymentOptions = orderInfo;
    }
}
