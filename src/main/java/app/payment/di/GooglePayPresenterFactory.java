/*
 * Dagger factory that assembles a new GooglePayPaymentHandler on each get() from three
 * collaborators: a GooglePayWrapper, a PaymentMethodRepository and a GooglePayClientHolder. It
 * draws one value from each provider and null-checks the module and all three. It then passes them
 * to the constructor in wrapper, repository, holder order.
 */
package app.payment.di;

import app.pay.googlepay.wrapper.GooglePayPaymentHandler;
import app.pay.googlepay.wrapper.GooglePayWrapper;
import app.pay.googlepay.wrapper.GooglePayClient.GooglePayClientHolder;
import app.payment.flow2.PaymentMethodRepository;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class GooglePayPresenterFactory implements Factory {
    public final SecondaryModule module;

    public final Provider<GooglePayWrapper> googlePayWrapperProvider;

    public final Provider<PaymentMethodRepository> payBindingProvider;

    public final Provider<GooglePayClientHolder> availabilityCheckerProvider;

    public GooglePayPresenterFactory(SecondaryModule module, Provider<GooglePayWrapper> googlePayWrapperProvider, Provider<PaymentMethodRepository> payBindingProvider, Provider<GooglePayClientHolder> availabilityCheckerProvider) {
        this.module = module;

        this.googlePayWrapperProvider = googlePayWrapperProvider;

        this.payBindingProvider = payBindingProvider;

        this.availabilityCheckerProvider = availabilityCheckerProvider;
    }

    @Override
    public Object get() {
        SecondaryModule module = this.module;
        GooglePayWrapper googlePayWrapper = googlePayWrapperProvider.get();
        PaymentMethodRepository payBinding = payBindingProvider.get();
        GooglePayClientHolder availabilityChecker = availabilityCheckerProvider.get();
        // The null checks run only after all three providers are called, so an exception thrown by
        // a provider surfaces before a null module or a null value does.
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(googlePayWrapper, "googlePayWrapper");
        Intrinsics.checkNotNullParameter(payBinding, "payBinding");
        Intrinsics.checkNotNullParameter(availabilityChecker, "availabilityChecker");
        // Each call builds a separate handler, but the three collaborators are whatever instances
        // the providers return.
        return new GooglePayPaymentHandler(googlePayWrapper, payBinding, availabilityChecker);
    }
}
