/*
 * Dagger factory that builds a GooglePayWrapper from four providers. Each get call reads the
 * credential, the launcher, the environment config and the card networks from their providers in
 * that order. It returns a new wrapper every time, so this class caches no wrapper.
 */
package app.pay.googlepay.wrapper;

import app.sdk.reflect.EnvironmentConfig;
import dagger.internal.Factory;
import javax.inject.Provider;
import payment.model.ActivityLauncher;
import payment.model.CardNetworks;
import payment.model.PaymentCredential;

public final class GooglePayWrapperFactory implements Factory {
    public final Provider<ActivityLauncher> activityProvider;
    public final Provider<EnvironmentConfig> configProvider;
    public final Provider<PaymentCredential> dataProvider;
    public final Provider<CardNetworks> networksProvider;

    public GooglePayWrapperFactory(Provider<PaymentCredential> dataProvider, Provider<ActivityLauncher> activityProvider, Provider<EnvironmentConfig> configProvider, Provider<CardNetworks> networksProvider) {
        this.dataProvider = dataProvider;
        this.activityProvider = activityProvider;
        this.configProvider = configProvider;
        this.networksProvider = networksProvider;
    }

    @Override
    public Object get() {
        // The providers are asked on every get call, so each new wrapper picks up whatever values
        // they hold at that moment.
        PaymentCredential paymentCredential = this.dataProvider.get();
        ActivityLauncher activityLauncher = this.activityProvider.get();
        EnvironmentConfig environmentConfig = this.configProvider.get();
        CardNetworks cardNetworks = this.networksProvider.get();
        GooglePayWrapper googlePayWrapper = new GooglePayWrapper(paymentCredential, activityLauncher, environmentConfig, cardNetworks);
        return googlePayWrapper;
    }
}
