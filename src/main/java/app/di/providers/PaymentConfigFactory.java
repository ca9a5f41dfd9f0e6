/*
 * Creates the payment network configuration: a request transformer picked by the component's
 * payment environment, no automations, a false first flag and null for the last two arguments.
 */
package app.di.providers;

import app.bradenix.coroutines.CoroutineUtils;
import app.json.NetworkConfig;
import app.json.RequestTransformer;
import payment.model.PaymentEnvironment;

public final class PaymentConfigFactory implements dagger.internal.Factory {
    public final SdkContext appComponent;

    public PaymentConfigFactory(SdkContext appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        // Only PaymentEnvironment.TESTING passes true; any other environment passes false.
        RequestTransformer createTransformer = CoroutineUtils.createTransformer(this.appComponent.environment == PaymentEnvironment.TESTING);
        java.util.List automations = kotlin.collections.CollectionsKt.emptyList();
        return new NetworkConfig(false, createTransformer, automations, null, null);
    }
}
