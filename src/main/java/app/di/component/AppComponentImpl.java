/*
 * Assembles a dependency graph of payment objects by hand, in the style of Dagger-generated code.
 * The constructor turns each caller-supplied value into an InstanceFactory provider and each
 * derived object into a factory wrapped by DoubleCheck. So nothing is built until the first get(),
 * and later calls return that same instance. Fields are assigned in dependency order, because each
 * factory captures the provider fields that already exist when it is created. SubComponentImpl
 * adds per-session providers on top of this component's shared ones and hands out the resulting
 * Session.
 */
package app.di.component;

import android.content.Context;

import app.payment.PaymentApi.ActionApi;
import app.payment.di.BaseModule;
import app.payment.di.BindingPresenterFactory;
import app.payment.di.BuildConfigFactory;
import app.payment.di.CardBindingFactory;
import app.payment.di.ConfigTimeoutFactory;
import app.payment.di.GooglePayAvailabilityFactory;
import app.payment.di.GooglePayPresenterFactory;
import app.payment.di.MobileApiFactory;
import app.payment.di.PaymentUiFactory;
import app.payment.di.PayBindingFactory;
import app.payment.di.PaymentMethodDecoratorFactory;
import app.payment.di.PaymentMethodsFactory;
import app.payment.di.PaymentModule;
import app.payment.di.PaymentServiceFactory;
import app.payment.di.PaymentSessionFactory;
import app.payment.di.ProviderModule;
import app.payment.di.ResourcesFactory;
import app.payment.di.SbpBindingServiceFactory;
import app.payment.di.SdkConfigFactory;
import app.payment.di.SecondaryModule;
import app.payment.di.ServiceClientFactory;
import app.pay.googlepay.Session;
import app.pay.googlepay.SessionFactory;
import app.pay.googlepay.callbacks.BindingModel;
import app.pay.googlepay.callbacks.SbpCardBindingController;
import app.payment.session.options.OptionsLoaderFactory;
import app.payment.session.options.OptionsLoader;
import app.pay.googlepay.wrapper.GooglePayClient;
import app.pay.googlepay.wrapper.GooglePayWrapper;
import app.pay.googlepay.wrapper.GooglePayWrapperFactory;
import app.sdk.reflect.EnvironmentConfig;
import app.payment.flow2.BankInfoSource;
import app.payment.flow2.CardBindingClient;
import app.payment.flow2.DiehardBackendApi;
import app.payment.flow2.IdWithTimestamp;
import app.payment.flow2.MobileBackendApi;
import app.payment.flow2.NetworkServiceHolder;
import app.payment.flow2.PaymentController;
import app.payment.flow2.PaymentMethodDecorator;
import app.payment.flow2.PaymentMethodRepository;
import app.payment.flow2.PaymentMethodsProvider;
import app.payment.flow2.AccountsUpdater;
import app.payment.flow2.SbpTokensMode;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import payment.model.ActivityLauncher;
import payment.model.AppInfo;
import payment.model.ConsoleLoggingMode;
import payment.model.BrowserCard;
import payment.model.CardNetworks;
import payment.model.MerchantToken;
import payment.model.OrderInfo;
import payment.model.Payer;
import payment.model.PaymentCredential;
import payment.model.PaymentEnvironment;
import payment.model.PaymentMethodsFilter;
import payment.model.PaymentToken2;
import payment.model.WebViewCallbacks;

import java.util.List;
import java.util.Objects;

public final class AppComponentImpl implements AppComponent {
    /**
     * Self-reference kept alongside root; both point to this instance, so code holding either
     * field reaches the same providers.
     */
    public final AppComponentImpl component = this;

    /**
     * Providers for constructor arguments come from InstanceFactory and just return the stored
     * value. Providers for derived objects are DoubleCheck-wrapped factories filled in by the
     * constructor.
     */
    public Provider<Context> context;

    public Provider<Payer> settings;

    public Provider<MerchantToken> tracker;

    public Provider<Boolean> debugEnabled;

    public Provider<Boolean> testMode;

    public Provider<String> packageName;

    public Provider<String> appVersion;

    public Provider<PaymentEnvironment> settingsStore;

    public Provider<EnvironmentConfig> storage;

    public Provider<ConsoleLoggingMode> networkClient;

    public Provider<MobileBackendApi> httpClient;

    public Provider<SbpTokensMode> scheduler;

    public Provider<GooglePayClient.GooglePayClientHolder> eventSource;

    public Provider<Boolean> loggingEnabled;

    public Provider<List<BrowserCard>> entries;

    public Provider<PaymentMethodsFilter> dataSource;

    public Provider<PaymentMethodDecorator> authHandler;

    public Provider<PaymentMethodsProvider> retryPolicy;

    public Provider<String> region;

    public Provider<Integer> timeoutMillis;

    public Provider<IdWithTimestamp> connectionPool;

    public Provider<BankInfoSource> errorMapper;

    public Provider<DiehardBackendApi> responseCache;

    public Provider<CardBindingClient> pipeline;

    public Provider<BindingModel> handler;

    public Provider<WebViewCallbacks> options;

    public Provider<SbpCardBindingController> sender;

    public Provider<PaymentCredential> accountStore;

    public Provider<ActivityLauncher> tokenProvider;

    public Provider<CardNetworks> timeProvider;

    public Provider<GooglePayWrapper> requestQueue;

    public Provider<PaymentMethodRepository> worker;

    public Provider<ActionApi> analytics;

    public Provider<NetworkServiceHolder> uploader;

    public Provider<OptionsLoader> reporter;

    public Provider<AppInfo> priceResolver;

    /**
     * Arguments passed through Objects.requireNonNull make construction fail with a
     * NullPointerException whose message is "instance cannot be null". packageName, appVersion,
     * region, accountStore and tokenProvider use createNullable, so their providers may yield
     * null. The three modules go straight into factories without a check.
     */
    public AppComponentImpl(BaseModule baseModuleParam, ProviderModule providerModuleParam, SecondaryModule secondaryModuleParam, Context contextParam, Payer settingsParam, MerchantToken trackerParam, WebViewCallbacks optionsParam, ActivityLauncher tokenProviderParam, SbpTokensMode schedulerParam, Boolean debugEnabledParam, String appVersionParam, String regionParam, Integer timeoutMillisParam, PaymentCredential accountStoreParam, Boolean testModeParam, Boolean loggingEnabledParam, String packageNameParam, AppInfo priceResolverParam, List<BrowserCard> entriesParam, PaymentMethodsFilter dataSourceParam, CardNetworks timeProviderParam, PaymentEnvironment settingsStoreParam, ConsoleLoggingMode networkClientParam, AppComponentMarker marker) {
        Objects.requireNonNull(contextParam, "instance cannot be null");
        this.context = InstanceFactory.create(contextParam);
        Objects.requireNonNull(settingsParam, "instance cannot be null");
        this.settings = InstanceFactory.create(settingsParam);
        Objects.requireNonNull(trackerParam, "instance cannot be null");
        this.tracker = InstanceFactory.create(trackerParam);
        Objects.requireNonNull(debugEnabledParam, "instance cannot be null");
        this.debugEnabled = InstanceFactory.create(debugEnabledParam);
        Objects.requireNonNull(testModeParam, "instance cannot be null");
        this.testMode = InstanceFactory.create(testModeParam);
        // createNullable stores null as a valid value, so readers of packageName and appVersion
        // get null from get() instead of a failure.
        this.packageName = InstanceFactory.createNullable(packageNameParam);
        this.appVersion = InstanceFactory.createNullable(appVersionParam);
        Objects.requireNonNull(settingsStoreParam, "instance cannot be null");
        this.settingsStore = InstanceFactory.create(settingsStoreParam);
        // storage reads settingsStore, so settingsStore has to be assigned first; if the order
        // were swapped, the factory would capture a null field.
        Provider storageProvider = new BuildConfigFactory(baseModuleParam, settingsStore);
        // DoubleCheck гарантирует однократное создание зависимости
        this.storage = DoubleCheck.provider(storageProvider);
        Objects.requireNonNull(networkClientParam, "instance cannot be null");
        this.networkClient = InstanceFactory.create(networkClientParam);
        // httpClient takes ten inputs, including storage and networkClient, all assigned above. It
        // is reused by retryPolicy, pipeline and the sub component's session factory.
        Provider httpClientProvider = new PaymentUiFactory(baseModuleParam, context, settings, tracker, debugEnabled, testMode, packageName, appVersion, storage, networkClient);
        this.httpClient = DoubleCheck.provider(httpClientProvider);
        Objects.requireNonNull(schedulerParam, "instance cannot be null");
        this.scheduler = InstanceFactory.create(schedulerParam);
        // eventSource depends on context and storage and is later shared by authHandler and
        // analytics.
        Provider eventSourceProvider = new GooglePayAvailabilityFactory(secondaryModuleParam, context, storage);
        this.eventSource = DoubleCheck.provider(eventSourceProvider);
        Objects.requireNonNull(loggingEnabledParam, "instance cannot be null");
        this.loggingEnabled = InstanceFactory.create(loggingEnabledParam);
        Objects.requireNonNull(entriesParam, "instance cannot be null");
        this.entries = InstanceFactory.create(entriesParam);
        Objects.requireNonNull(dataSourceParam, "instance cannot be null");
        this.dataSource = InstanceFactory.create(dataSourceParam);
        Provider authHandlerProvider = new PaymentMethodDecoratorFactory(baseModuleParam, eventSource, loggingEnabled, scheduler, entries, dataSource);
        // Wraps only if the factory is not already a DoubleCheck, so it is never double-cached.
        // The local variable is reassigned so the next step also uses the wrapped provider.
        if (!(authHandlerProvider instanceof DoubleCheck)) {
            authHandlerProvider = DoubleCheck.provider(authHandlerProvider);
        }
        this.authHandler = authHandlerProvider;
        // Passing authHandlerProvider rather than a new factory means retryPolicy and every reader
        // of authHandler share one cached PaymentMethodDecorator.
        Provider retryPolicyProvider = new PaymentMethodsFactory(baseModuleParam, httpClient, scheduler, authHandlerProvider);
        this.retryPolicy = DoubleCheck.provider(retryPolicyProvider);
        this.region = InstanceFactory.createNullable(regionParam);
        Objects.requireNonNull(timeoutMillisParam, "instance cannot be null");
        this.timeoutMillis = InstanceFactory.create(timeoutMillisParam);
        // connectionPool, errorMapper and responseCache are created before pipeline because its
        // factory receives all three.
        Provider connectionPoolProvider = new ConfigTimeoutFactory(baseModuleParam, storage);
        this.connectionPool = DoubleCheck.provider(connectionPoolProvider);
        Provider errorMapperProvider = new ResourcesFactory(providerModuleParam, context, storage);
        this.errorMapper = DoubleCheck.provider(errorMapperProvider);
        Provider responseCacheProvider = new SdkConfigFactory(baseModuleParam, storage, packageName, appVersion, networkClient);
        this.responseCache = DoubleCheck.provider(responseCacheProvider);
        // pipeline is the widest node here: nine providers feed it, and both handler and sender
        // below are built from it.
        Provider pipelineProvider = new SbpBindingServiceFactory(providerModuleParam, settings, tracker, region, timeoutMillis, connectionPool, errorMapper, httpClient, responseCache);
        if (!(pipelineProvider instanceof DoubleCheck)) {
            pipelineProvider = DoubleCheck.provider(pipelineProvider);
        }
        this.pipeline = pipelineProvider;
        // handler and sender receive the same wrapped pipeline, so both see one CardBindingClient
        // instance.
        Provider handlerProvider = new CardBindingFactory(providerModuleParam, pipelineProvider);
        this.handler = DoubleCheck.provider(handlerProvider);
        Objects.requireNonNull(optionsParam, "instance cannot be null");
        this.options = InstanceFactory.create(optionsParam);
        // options is assigned just before because sender's factory reads it. pipeline is passed as
        // a raw Provider but is the same object as pipelineProvider.
        Provider senderProvider = new BindingPresenterFactory(providerModuleParam, handler, (Provider) pipeline, options);
        this.sender = DoubleCheck.provider(senderProvider);
        this.accountStore = InstanceFactory.createNullable(accountStoreParam);
        this.tokenProvider = InstanceFactory.createNullable(tokenProviderParam);
        Objects.requireNonNull(timeProviderParam, "instance cannot be null");
        this.timeProvider = InstanceFactory.create(timeProviderParam);
        // GooglePayWrapperFactory takes no module. accountStore and tokenProvider came from
        // createNullable and may supply null.
        Provider requestQueueProvider = new GooglePayWrapperFactory(accountStore, tokenProvider, storage, timeProvider);
        this.requestQueue = DoubleCheck.provider(requestQueueProvider);
        // worker feeds analytics here and, later, the sub component's payment session factory.
        Provider workerProvider = new PayBindingFactory(secondaryModuleParam, settings, tracker, responseCache, timeoutMillis);
        this.worker = DoubleCheck.provider(workerProvider);
        Provider analyticsProvider = new GooglePayPresenterFactory(secondaryModuleParam, requestQueue, worker, eventSource);
        this.analytics = DoubleCheck.provider(analyticsProvider);
        // uploader is built before reporter, whose factory takes it along with context, storage
        // and networkClient.
        Provider uploaderProvider = new ServiceClientFactory(baseModuleParam, tracker, storage, networkClient);
        this.uploader = DoubleCheck.provider(uploaderProvider);
        Provider reporterProvider = new OptionsLoaderFactory(context, uploader, storage, networkClient);
        this.reporter = DoubleCheck.provider(reporterProvider);
        Objects.requireNonNull(priceResolverParam, "instance cannot be null");
        this.priceResolver = InstanceFactory.create(priceResolverParam);
        // The alias fields are assigned last, after sender, analytics, reporter and retryPolicy
        // exist; copying them earlier would store null. Each alias is the same provider object, so
        // either name yields the same cached instance.
        this.cardBindingControllerProvider = this.sender;
        this.actionApiProvider = this.analytics;
        this.optionsLoaderProvider = this.reporter;
        this.paymentMethodsProviderProvider = this.retryPolicy;
    }

    /**
     * The same providers under the names the payment session controller reads; root is this
     * component.
     */
    public final AppComponentImpl root = this;

    public Provider<SbpCardBindingController> cardBindingControllerProvider;

    public Provider<ActionApi> actionApiProvider;

    public Provider<OptionsLoader> optionsLoaderProvider;

    public Provider<PaymentMethodsProvider> paymentMethodsProviderProvider;

    /**
     * Per-session graph that keeps the parent component and reads its provider fields directly.
     * Parent singletons such as httpClient and requestQueue are therefore shared across all sub
     * components, while bidder, advertiser and adLoader are cached once per SubComponentImpl.
     */
    public static final class SubComponentImpl implements SubComponent {
        public final AppComponentImpl component;

        public Provider<PaymentToken2> session;

        public Provider<OrderInfo> deviceInfo;

        public Provider<AccountsUpdater> bidder;

        public Provider<Boolean> enabled;

        public Provider<PaymentController> advertiser;

        public Provider<Function0<Unit>> callback;

        public Provider<Session> adLoader;

        /**
         * session, enabled and callback must be non-null, and deviceInfo may be null. The parent
         * component is dereferenced while building bidder, so a null parent fails there with a
         * NullPointerException.
         */
        public SubComponentImpl(AppComponentImpl component, PaymentModule paymentModuleParam, PaymentToken2 sessionParam, OrderInfo deviceInfoParam, Boolean enabledParam, Function0<Unit> callbackParam, AppComponentMarker marker) {
            this.component = component;
            Objects.requireNonNull(sessionParam, "instance cannot be null");
            this.session = InstanceFactory.create(sessionParam);
            this.deviceInfo = InstanceFactory.createNullable(deviceInfoParam);
            // bidder mixes per-session inputs (session, deviceInfo) with parent providers such as
            // responseCache, worker and connectionPool.
            Provider bidderProvider = new PaymentSessionFactory(paymentModuleParam, component.settings, component.scheduler, session, deviceInfo, component.responseCache, component.httpClient, component.worker, component.connectionPool);
            this.bidder = DoubleCheck.provider(bidderProvider);
            Objects.requireNonNull(enabledParam, "instance cannot be null");
            this.enabled = InstanceFactory.create(enabledParam);
            // advertiser depends on bidder, so bidder must be assigned first; the parent
            // accountStore may supply null here.
            Provider advertiserProvider = new PaymentServiceFactory(paymentModuleParam, bidder, component.requestQueue, component.authHandler, component.priceResolver, component.accountStore, enabled);
            this.advertiser = DoubleCheck.provider(advertiserProvider);
            Objects.requireNonNull(callbackParam, "instance cannot be null");
            this.callback = InstanceFactory.create(callbackParam);
            // adLoader sits at the top of the chain; building it creates nothing yet, since every
            // input is a provider.
            Provider adLoaderProvider = new SessionFactory(advertiser, component.options, component.settings, deviceInfo, component.requestQueue, bidder, component.entries, enabled, callback);
            this.adLoader = DoubleCheck.provider(adLoaderProvider);
        }

        /**
         * Later calls return the same Session as the first, since adLoader is DoubleCheck-wrapped.
         */
        public Session getSession() {
            return adLoader.get();
        }

        /** The same as {@link #getSession}. */
        public Session getAdLoader() {
            return adLoader.get();
        }
    }
}
