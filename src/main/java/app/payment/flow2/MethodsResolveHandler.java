/*
 * Step after the methods are loaded: passes them to the session's paymentMethodsDecorator and
 * returns its promise as is, so a rejection there reaches the caller unchanged.
 */
package app.payment.flow2;

import app.json.Promise;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Runs the loaded methods through the session's payment-method decorator.
 */
public final class MethodsResolveHandler extends Lambda<Promise<PaymentResult>> implements Function1<PaymentResult, Promise<PaymentResult>> {
    public final PaymentController session;

    public MethodsResolveHandler(PaymentController session) {
        super(1);
        this.session = session;
    }

    @Override
    public Promise<PaymentResult> invoke(PaymentResult methods) {
        Intrinsics.checkNotNullParameter(methods, "methods");
        // The decorator is read from the session on every call.
        return this.session.paymentMethodsDecorator.decorate(methods);
    }
}
