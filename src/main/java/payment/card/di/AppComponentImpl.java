/*
 * Implements the application component as a Dagger-style graph. The private constructor calls
 * MAIN, which builds one provider per dependency from ComponentDependencies and wraps each with
 * cached, so a getter builds its value on the first call and returns that same instance
 * afterwards. Providers are wired in dependency order, and later ones receive earlier ones as
 * constructor arguments. Builder supplies ComponentDependencies before build. newFlowComponent
 * creates a FlowComponentImpl that reads this component's provider fields, so each flow caches its
 * own PaymentProcessor while reusing the app-wide objects.
 */
package payment.card.di;

import javax.inject.Provider;
import app.payment.CardValidator;
import app.payment.PaymentApi;
import payment.model.ConsoleLoggingMode;
import payment.model.MerchantToken;
import payment.model.Payer;
import payment.model.PaymentEnvironment;
import app.sdk.reflect.EnvironmentConfig;
import app.bradenix.coroutines.CoroutineUtils;
import app.di.providers.ApiKeyProvider;
import app.di.providers.BackendApiProvider;
import app.di.providers.BindingServiceProvider;
import app.di.providers.ClientTokenProvider;
import app.di.providers.ComponentDependencies;
import app.di.providers.ConfigBuilderProvider;
import app.di.providers.ConfigProvider;
import app.di.providers.ConsoleModeProvider;
import app.di.providers.EnvironmentConfigProvider;
import app.di.providers.EnvironmentProvider;
import app.di.providers.MerchantProvider;
import app.di.providers.MetricaFactoryProvider;
import app.di.providers.MobileBackendProvider;
import app.di.providers.PayerProvider;
import app.di.providers.PaymentFlowProvider;
import app.di.providers.PaymentParams;
import app.di.providers.PaymentSdkProvider;
import app.di.providers.PersonalInfoProvider;
import app.di.providers.SdkFactoryProvider;
import app.payment.flow.PayBindingHolder;
import app.payment.flow.PayerHolder;
import app.payment.flow.PaymentCallbacksHolder;
import app.payment.flow.PaymentCallbacksHolderFactory;
import app.payment.flow.PaymentPollingHolder;
import app.payment.flow.PaymentProcessor;
import app.payment.flow.PollingHolderFactory;
import app.personalinfo.EventLogger;
import app.payment.flow.prefs.PreferenceStore;
import app.payment.flow2.CardFormValidators;
import app.payment.flow2.DiehardBackendApi;
import app.payment.flow2.MobileBackendApi;
import app.payment.flow2.PaymentMethodRepository;

public final class AppComponentImpl implements AppComponent {

  /**
   * The reference handed to each FlowComponentImpl so the child can read this component's provider
   * fields.
   */
  public final AppComponentImpl self = this;

  public Provider<CardFormValidators> jsonFactory;

  public Provider<EnvironmentConfig> networkClient;

  public Provider<ConsoleLoggingMode> requestBuilder;

  public Provider<MobileBackendApi> cardService;

  public Provider<PayerHolder> requestFactory;

  public Provider<PreferenceStore> preferences;

  public Provider<Payer> appInfo;

  public Provider<PaymentEnvironment> tokenizer;

  public Provider<DiehardBackendApi> tokenStore;

  public Provider<PaymentMethodRepository> clock;

  public Provider<PayBindingHolder> sessionStore;

  public Provider<EventLogger> eventLogger;

  public Provider<CardValidator> validator;

  public Provider<MerchantToken> settings;

  public Provider<PaymentCallbacksHolder> deviceInfo;

  public Provider<PaymentApi> authConfig;

  public Provider<String> publishableKey;

  public Provider<PaymentPollingHolder> errorReporter;

  /**
   * Private, so instances come only through Builder.build, which runs its requirement check on the
   * dependencies first.
   */
  private AppComponentImpl(ComponentDependencies componentDependencies) {

    MAIN(componentDependencies);
  }

  public static Builder builder() {
    return new Builder();
  }

    @Override
  public PaymentEnvironment getTokenizer() {
    // Each getter calls get on a cached provider: the first call creates the value and later calls
    // return that same object.
    return tokenizer.get();
  }

    @Override
  public PaymentApi getAuthConfig() {
    return authConfig.get();
  }

    @Override
  public PreferenceStore getPreferences() {
    return preferences.get();
  }

    @Override
  public EnvironmentConfig getNetworkClient() {
    return networkClient.get();
  }

    @Override
  public String getPublishableKey() {
    return publishableKey.get();
  }

    @Override
  public Payer getAppInfo() {
    return appInfo.get();
  }

    @Override
  public PayerHolder getRequestFactory() {
    return requestFactory.get();
  }

    @Override
  public CardFormValidators getJsonFactory() {
    return jsonFactory.get();
  }

    @Override
  public PaymentCallbacksHolder getDeviceInfo() {
    return deviceInfo.get();
  }

    @Override
  public PayBindingHolder getSessionStore() {
    return sessionStore.get();
  }

    @Override
  public EventLogger getEventLogger() {
    return eventLogger.get();
  }

    @Override
  public FlowComponent newFlowComponent(PaymentParams paymentParams) {
    // Creates a new child on every call. Its PaymentProcessor is cached only inside that child, so
    // two calls with equal params give two separate processors.
    return new FlowComponentImpl(self, paymentParams);
  }

  /** Wraps the provider so that its value is created once, unless it is already wrapped. */
  private static <T> Provider<T> cached(Provider<T> provider) {
    // Leaves a provider that is already a DoubleCheck unchanged and wraps any other one. The
    // wrapped value is then built lazily on the first get and reused afterwards.
    return !(provider instanceof dagger.internal.DoubleCheck) ? dagger.internal.DoubleCheck.provider(provider) : provider;
  }

  @SuppressWarnings("unchecked")
  private void MAIN(final ComponentDependencies componentDependencies) {
    // Assignment order matters because a provider passed as an argument must already be set.
    // Passing a field before it is assigned would hand null to the consumer.
    this.jsonFactory = cached(new ClientTokenProvider(componentDependencies));
    this.networkClient = cached(new EnvironmentConfigProvider(componentDependencies));
    this.requestBuilder = cached(new ConsoleModeProvider(componentDependencies));
    // First chain: networkClient and requestBuilder feed cardService, which then feeds
    // requestFactory.
    this.cardService = cached(new SdkFactoryProvider(componentDependencies, networkClient, requestBuilder));
    this.requestFactory = cached(new MobileBackendProvider(componentDependencies, cardService));
    this.preferences = cached(new ConfigProvider(componentDependencies));
    this.appInfo = cached(new PayerProvider(componentDependencies));
    this.tokenizer = cached(new EnvironmentProvider(componentDependencies));
    // Second chain from the same two providers: tokenStore feeds clock, and clock feeds
    // sessionStore.
    this.tokenStore = cached(new ConfigBuilderProvider(componentDependencies, networkClient, requestBuilder));
    this.clock = cached(new BackendApiProvider(componentDependencies, tokenStore));
    this.sessionStore = cached(new BindingServiceProvider(componentDependencies, clock));
    this.eventLogger = cached(new PersonalInfoProvider(componentDependencies));
    // validator and settings have no AppComponent getter; in this class they serve only as inputs
    // to authConfig.
    this.validator = cached(new MetricaFactoryProvider(componentDependencies));
    this.settings = cached(new MerchantProvider(componentDependencies));
    // This holder needs no ComponentDependencies but is still wrapped, so authConfig and every
    // flow component receive one shared callback holder.
    this.deviceInfo = cached(PaymentCallbacksHolderFactory.Holder.INSTANCE);
    // Comes after validator, appInfo, settings and deviceInfo because it takes all four.
    this.authConfig = cached(new PaymentSdkProvider(componentDependencies, validator, appInfo, settings, deviceInfo));
    this.publishableKey = cached(new ApiKeyProvider(componentDependencies));
    // Has no AppComponent getter; flow components read it directly through their parent reference.
    this.errorReporter = cached(PollingHolderFactory.Holder.INSTANCE);
  }

  public static final class Builder {

      public ComponentDependencies module;

      private Builder() {
    }

      /** Sets {@link #module} and returns this builder. */
      public Builder app(ComponentDependencies module) {
        // Calling app again before build replaces the module set earlier.
        this.module = module;
        return this;
      }

    public AppComponent build() {
      // The requirement check runs on module before construction, so no provider is created until
      // it passes.
      CoroutineUtils.checkBuilderRequirement(module, ComponentDependencies.class);
      return new AppComponentImpl(module);
    }
  }

  public static final class FlowComponentImpl implements FlowComponent {

      public final AppComponentImpl appComponent;

      public Provider<PaymentProcessor> flowProvider;

    /**
     * Keeps the parent so the flow reuses the parent's cached authConfig, deviceInfo and
     * errorReporter instances.
     */
    private FlowComponentImpl(AppComponentImpl appComponent, PaymentParams paymentParams) {
      this.appComponent = appComponent;

      MAIN(paymentParams);
    }

    @Override
    public PaymentProcessor getFlow() {
      // Repeated calls on one child return the same processor.
      return flowProvider.get();
    }

    @SuppressWarnings("unchecked")
    private void MAIN(PaymentParams paymentParams) {
      // paymentParams is captured only by this provider, and the processor is built on the first
      // getFlow call, not in the constructor.
      this.flowProvider = cached(new PaymentFlowProvider(paymentParams, appComponent.authConfig, appComponent.deviceInfo, appComponent.errorReporter));
    }
  }
}
