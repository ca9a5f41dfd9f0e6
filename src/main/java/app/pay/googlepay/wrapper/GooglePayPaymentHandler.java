/*
 * Implements ActionApi by handing the payment to GooglePayWrapper. The order goes to
 * requestPayment, and the promise that comes back is wired so that a token reaches the completion
 * callback as an AuthToken and any error arrives as a PaymentError mapped by PaymentErrorMapper.
 */
package app.pay.googlepay.wrapper;

import app.payment.flow2.PaymentMethodRepository;
import app.sdk.reflect.ResultCallback;
import kotlin.jvm.internal.Intrinsics;
import app.payment.PaymentApi.ActionApi;
import payment.model.AuthToken;
import payment.model.PaymentError;
import payment.model.PriceResult;

public final class GooglePayPaymentHandler implements ActionApi {
    public final PaymentMethodRepository payBinding;
    public final GooglePayWrapper wrapper;

    public GooglePayPaymentHandler(GooglePayWrapper googlePayWrapper, PaymentMethodRepository paymentMethodRepository, GooglePayClient.GooglePayClientHolder googlePayClientHolder) {
        Intrinsics.checkNotNullParameter(googlePayWrapper, "googlePayWrapper");
        Intrinsics.checkNotNullParameter(paymentMethodRepository, "payBinding");
        Intrinsics.checkNotNullParameter(googlePayClientHolder, "availabilityChecker");
        this.wrapper = googlePayWrapper;
        this.payBinding = paymentMethodRepository;
    }

    @Override
    public void processAction(PriceResult priceResult, ResultCallback<AuthToken, PaymentError> resultCallback) {
        Intrinsics.checkNotNullParameter(priceResult, "orderDetails");
        Intrinsics.checkNotNullParameter(resultCallback, "completion");
        // processAction returns before the sheet finishes; completion fires later from the
        // promise, once the wrapper has handled the activity result.
        this.wrapper.requestPayment(priceResult).then(new TokenSuccessMapper(resultCallback), new PaymentErrorMapper(resultCallback));
    }
}
