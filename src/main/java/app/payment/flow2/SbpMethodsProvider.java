/*
 * One-argument lambda bound to a PaymentMethodsProvider. It passes each PaymentResult it receives
 * to the provider's decorator and returns the decorator's promise instead of the input.
 */
package app.payment.flow2;

import app.json.Promise;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SbpMethodsProvider extends Lambda<Promise<PaymentResult>> implements Function1<PaymentResult, Promise<PaymentResult>> {
    public final PaymentMethodsProvider owner;

    @Override
    public Promise<PaymentResult> invoke(PaymentResult methods) {
        Intrinsics.checkNotNullParameter(methods, "methods");
        return owner.paymentMethods.decorate(methods);
    }

    public SbpMethodsProvider(PaymentMethodsProvider paymentMethodsProvider) {
        super(1);
        this.owner = paymentMethodsProvider;
    }
}
