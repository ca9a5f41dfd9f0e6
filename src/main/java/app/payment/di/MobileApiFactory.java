/*
 * Dagger factory that builds a new PaymentMethodsProvider on each get() from the mobile backend
 * API, the SbpTokensMode setting and a PaymentMethodDecorator. The module and the three inputs are
 * null-checked, with the mode and the decorator reported as "showSBPTokensFlag" and
 * "paymentMethodsDecorator".
 */
package app.payment.di;

import app.payment.flow2.MobileBackendApi;
import app.payment.flow2.PaymentMethodDecorator;
import app.payment.flow2.PaymentMethodsProvider;
import app.payment.flow2.SbpTokensMode;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class MobileApiFactory implements Factory {
    public final BaseModule module;

    public final Provider<MobileBackendApi> mobileBackendApiProvider;

    public final Provider<SbpTokensMode> showSbpTokensFlagProvider;

    public final Provider<PaymentMethodDecorator> decoratorProvider;

    public MobileApiFactory(BaseModule module, Provider<MobileBackendApi> mobileBackendApiProvider, Provider<SbpTokensMode> showSbpTokensFlagProvider, Provider<PaymentMethodDecorator> decoratorProvider) {
        this.module = module;

        this.mobileBackendApiProvider = mobileBackendApiProvider;

        this.showSbpTokensFlagProvider = showSbpTokensFlagProvider;

        this.decoratorProvider = decoratorProvider;
    }

    @Override
    public Object get() {
        BaseModule module = this.module;
        MobileBackendApi mobileBackendApi = mobileBackendApiProvider.get();
        SbpTokensMode showSbpTokens = showSbpTokensFlagProvider.get();
        PaymentMethodDecorator decorator = decoratorProvider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(mobileBackendApi, "mobileBackendApi");
        Intrinsics.checkNotNullParameter(showSbpTokens, "showSBPTokensFlag");
        Intrinsics.checkNotNullParameter(decorator, "paymentMethodsDecorator");
        // PaymentMethodsFactory builds the same type from the same three inputs in the same order.
        // It differs in not checking its module and in reporting the mode's null check as
        // "showSbpTokensFlag".
        return new PaymentMethodsProvider(mobileBackendApi, showSbpTokens, decorator);
    }
}
