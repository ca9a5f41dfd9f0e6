/*
 * Adapts the internal start-of-payment callback to the caller's session callback. On error it
 * clears the controller's paying component, so a new payment can start, and then forwards the
 * error. On success it ignores the Unit value and hands the caller the sub-component's session
 * object.
 */
package app.payment.session;

import app.di.component.AppComponentImpl;
import app.di.component.SubComponent;
import app.payment.PaymentApi;
import payment.model.PaymentError;
import app.sdk.reflect.ResultCallback;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentSessionCompletion implements ResultCallback {
    public final ResultCallback<PaymentApi.PaymentSession, PaymentError> completion;
    public final SubComponent subComponent;
    public final PaymentSessionController controller;

    public PaymentSessionCompletion(ResultCallback<PaymentApi.PaymentSession, PaymentError> resultCallback, SubComponent subComponent, PaymentSessionController paymentSessionController) {
        this.completion = resultCallback;
        this.subComponent = subComponent;
        this.controller = paymentSessionController;
    }

    @Override
    public void onError(Object obj) {
        PaymentError e = (PaymentError) obj;
        Intrinsics.checkNotNullParameter(e, "error");
        // Without this reset, startPayment would keep refusing new payments because
        // payingComponent would stay set after the failed start.
        this.controller.payingComponent = null;
        this.completion.onError(e);
    }

    @Override
    public void onSuccess(Object obj) {
        Intrinsics.checkNotNullParameter((Unit) obj, "value");
        this.completion.onSuccess(((AppComponentImpl.SubComponentImpl) this.subComponent).getAdLoader());
    }
}
