/*
 * Hands loaded payment methods to the controller's paymentMethodsDecorator and returns what
 * decorate() produces, so this chain step yields the decorated methods.
 */
package app.payment.flow2;

public final class MethodsLookupHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final PaymentController controller;

    @Override
    public Object invoke(Object o) {
        PaymentResult methods = (PaymentResult) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(methods, "methods");
        return controller.paymentMethodsDecorator.decorate(methods);
    }

    public MethodsLookupHandler(PaymentController controller) {
        super(1);
        this.controller = controller;
    }
}
