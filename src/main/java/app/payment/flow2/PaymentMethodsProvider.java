/*
 * Holds the three collaborators used to load payment methods: the mobile backend API, the SBP
 * tokens mode, and a decorator that SbpMethodsProvider calls to decorate a PaymentResult. The
 * constructor rejects null for each of the three.
 */
package app.payment.flow2;

import kotlin.jvm.internal.Intrinsics;

public class PaymentMethodsProvider {

    public final MobileBackendApi backendApi;

    public final SbpTokensMode showSbpTokens;

    public final PaymentMethodDecorator paymentMethods;

    public PaymentMethodsProvider(MobileBackendApi mobileBackendApi, SbpTokensMode showSbpTokensFlag, PaymentMethodDecorator paymentMethodsDecorator) {
        Intrinsics.checkNotNullParameter(mobileBackendApi, "mobileBackendApi");
        Intrinsics.checkNotNullParameter(showSbpTokensFlag, "showSbpTokensFlag");
        Intrinsics.checkNotNullParameter(paymentMethodsDecorator, "paymentMethodsDecorator");
        this.backendApi = mobileBackendApi;
        this.showSbpTokens = showSbpTokensFlag;
        this.paymentMethods = paymentMethodsDecorator;
    }
}
