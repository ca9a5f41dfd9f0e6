/*
 * Dagger factory that creates a new PaymentMethodsProvider on each get(). It produces the same
 * object from the same three inputs as MobileApiFactory.
 */
package app.payment.di;

import app.payment.flow2.MobileBackendApi;
import app.payment.flow2.PaymentMethodDecorator;
import app.payment.flow2.PaymentMethodsProvider;
import app.payment.flow2.SbpTokensMode;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

/**
 * Provides the PaymentMethodsProvider: the backend the methods are loaded from, whether SBP tokens
 * are shown, and the decorator chain (PaymentMethodDecoratorFactory) the loaded methods go through.
 */
public final class PaymentMethodsFactory implements Factory {
    public final BaseModule module;

    public final Provider<MobileBackendApi> mobileBackendApiProvider;

    public final Provider<SbpTokensMode> showSbpTokensFlagProvider;

    public final Provider<PaymentMethodDecorator> decoratorProvider;

    public PaymentMethodsFactory(BaseModule module, Provider<MobileBackendApi> mobileBackendApiProvider, Provider<SbpTokensMode> showSbpTokensFlagProvider, Provider<PaymentMethodDecorator> decoratorProvider) {
        this.module = module;
        this.mobileBackendApiProvider = mobileBackendApiProvider;
        this.showSbpTokensFlagProvider = showSbpTokensFlagProvider;
        this.decoratorProvider = decoratorProvider;
    }

    @Override
    public Object get() {
        // Each get() draws a value from every provider before checking any of them. Whether
        // repeated calls see the same instances depends on the providers' own scoping.
        MobileBackendApi mobileBackendApi = mobileBackendApiProvider.get();
        SbpTokensMode showSbpTokensFlag = showSbpTokensFlagProvider.get();
        PaymentMethodDecorator decorator = decoratorProvider.get();
        // A null input throws here under the given parameter name, so the PaymentMethodsProvider
        // constructor never runs with a null argument.
        Intrinsics.checkNotNullParameter(mobileBackendApi, "mobileBackendApi");
        Intrinsics.checkNotNullParameter(showSbpTokensFlag, "showSbpTokensFlag");
        Intrinsics.checkNotNullParameter(decorator, "paymentMethodsDecorator");
        // The arguments go in backend API, mode, decorator order, the same order MobileApiFactory
        // uses.
        return new PaymentMethodsProvider(mobileBackendApi, showSbpTokensFlag, decorator);
    }
}
