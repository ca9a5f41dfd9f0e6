/*
 * Declares the application-wide graph for the card payment screens. It gives accessors for shared
 * objects such as the payment environment, preferences, event logger and the callback and binding
 * holders. It also has a factory that builds a per-flow child component from PaymentParams.
 */
package payment.card.di;

import app.payment.PaymentApi;
import payment.model.Payer;
import payment.model.PaymentEnvironment;
import app.sdk.reflect.EnvironmentConfig;
import app.di.providers.PaymentParams;
import app.payment.flow.PayBindingHolder;
import app.payment.flow.PayerHolder;
import app.payment.flow.PaymentCallbacksHolder;
import app.personalinfo.EventLogger;
import app.payment.flow.prefs.PreferenceStore;
import app.payment.flow2.CardFormValidators;

public interface AppComponent {

    PaymentEnvironment getTokenizer();

    PaymentApi getAuthConfig();

    PreferenceStore getPreferences();

    EnvironmentConfig getNetworkClient();

    String getPublishableKey();

    /**
     * The key the screens built on this component report their events under (app.PaymentEvents):
     * the component's key from ComponentDependencies.
     */
    default String getListenerKey() {
        // Delegates to getPublishableKey, so an implementation that overrides only that accessor
        // reports its events under the same value.
        return getPublishableKey();
    }

    Payer getAppInfo();

    /** Payment object factory. */
    FlowComponent newFlowComponent(PaymentParams paymentParams);

    PayerHolder getRequestFactory();

    CardFormValidators getJsonFactory();

    PaymentCallbacksHolder getDeviceInfo();

    PayBindingHolder getSessionStore();

    /** Events receiver. */
    EventLogger getEventLogger();
}
