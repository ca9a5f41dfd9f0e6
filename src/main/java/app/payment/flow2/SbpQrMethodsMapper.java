/*
 * Builds a PaymentResult from a PaymentSessionState. It passes the payment method list, the two
 * supported flags narrowed by the controller's loaders, whether sbp_qr and sbp_token are enabled,
 * and false as the last argument.
 */
package app.payment.flow2;

public final class SbpQrMethodsMapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final PaymentController controller;

    @Override
    public Object invoke(Object o) {
        PaymentMethodsResponse response = (PaymentSessionState) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "response");
        // applePaySupported counts only if controller.fallbackLoader is set, and
        // googlePaySupported only if controller.loader is set.
        PaymentResult result = new PaymentResult(response.paymentMethods, response.applePaySupported && controller.fallbackLoader != null, response.googlePaySupported && controller.loader != null, app.bradenix.coroutines.CoroutineUtils.isMethodEnabled(response, "sbp_qr"), app.bradenix.coroutines.CoroutineUtils.isMethodEnabled(response, "sbp_token"), false);
        return result;
    }

    public SbpQrMethodsMapper(PaymentController controller) {
        super(1);
        this.controller = controller;
    }
}
