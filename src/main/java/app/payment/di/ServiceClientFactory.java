/*
 * Dagger factory that builds the HTTP stack for payment calls and returns it inside a
 * NetworkServiceHolder. It creates an HttpNetwork for the config's base URL and wraps it in an
 * InterceptorChain whose one interceptor carries the merchant's service token. That chain, a JSON
 * serializer and a DefaultErrorHandler go into a PaymentApiClient. Any exception on the way leaves
 * get() unchanged through sneakyThrow.
 */
package app.payment.di;

import app.bradenix.coroutines.CoroutineUtils;
import app.json.HttpNetwork;
import app.json.InterceptorChain;
import app.json.JsonSerializer;
import app.json.NetworkConfig;
import app.json.RequestInterceptor;
import app.payment.flow2.DefaultErrorHandler;
import app.payment.flow2.NetworkServiceHolder;
import app.payment.flow2.PaymentApiClient;
import app.payment.flow2.ServiceTokenInterceptor;
import payment.model.ConsoleLoggingMode;
import payment.model.MerchantToken;
import payment.model.PaymentEnvironment;
import app.sdk.reflect.EnvironmentConfig;

import dagger.internal.Factory;

import java.net.URL;
import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceClientFactory implements Factory {
    public final BaseModule module;

    public final Provider<MerchantToken> merchantProvider;

    public final Provider<EnvironmentConfig> configProvider;

    public final Provider<ConsoleLoggingMode> loggingModeProvider;

    public ServiceClientFactory(BaseModule module, Provider<MerchantToken> merchantProvider, Provider<EnvironmentConfig> configProvider, Provider<ConsoleLoggingMode> loggingModeProvider) {
        this.module = module;

        this.merchantProvider = merchantProvider;

        this.configProvider = configProvider;

        this.loggingModeProvider = loggingModeProvider;
    }

    @Override
    public Object get() {
        try {
            BaseModule module = this.module;
            MerchantToken merchant = merchantProvider.get();
            EnvironmentConfig config = configProvider.get();
            ConsoleLoggingMode loggingMode = loggingModeProvider.get();
            Objects.requireNonNull(module);
            Intrinsics.checkNotNullParameter(merchant, "merchant");
            Intrinsics.checkNotNullParameter(config, "libraryBuildConfig");
            Intrinsics.checkNotNullParameter(loggingMode, "consoleLoggingMode");
            Intrinsics.checkNotNullParameter(merchant, "merchant");
            Intrinsics.checkNotNullParameter(config, "config");
            Intrinsics.checkNotNullParameter(loggingMode, "consoleLoggingMode");
            NetworkConfig networkConfig;
            // The log setting comes from the logging mode for the config's environment. The
            // testing flag passed in is true only when the environment is TESTING. An empty list
            // and two nulls fill the remaining NetworkConfig slots.
            networkConfig = new NetworkConfig(loggingMode.forEnvironment(config.environment), CoroutineUtils.isTestingEnvironment(config.environment == PaymentEnvironment.TESTING), kotlin.collections.CollectionsKt.emptyList(), null, null);
            // new URL throws the checked MalformedURLException when the base URL is not a valid
            // URL, and the catch below rethrows it as is.
            HttpNetwork network = new HttpNetwork(new URL(config.getBaseUrl()), networkConfig, new JsonSerializer());
            // This serializer is a separate instance from the one given to HttpNetwork, and the
            // PaymentApiClient uses this one.
            JsonSerializer serializer = new JsonSerializer();
            String serviceToken = merchant.serviceToken;
            Intrinsics.checkNotNullParameter(network, "network");
            Intrinsics.checkNotNullParameter(serializer, "serializer");
            Intrinsics.checkNotNullParameter(serviceToken, "serviceToken");
            ServiceTokenInterceptor tokenInterceptor = new ServiceTokenInterceptor(serviceToken);
            // The interceptor list is mutable and starts with the token interceptor as its only
            // entry.
            InterceptorChain interceptorChain = new InterceptorChain(network, kotlin.collections.CollectionsKt.mutableListOf(new RequestInterceptor[]{tokenInterceptor}));
            DefaultErrorHandler errorHandler = new DefaultErrorHandler();
            PaymentApiClient apiClient = new PaymentApiClient(interceptorChain, serializer, errorHandler);
            return new NetworkServiceHolder(apiClient);
        } catch (Throwable thrown) {
            // Throwable also covers runtime exceptions and errors, which pass through unchanged.
            // The throw keyword lets Java's flow analysis see that get() ends here, since
            // sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as a malformed URL without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it cannot raise ClassCastException, and the
        // original throwable propagates.
        throw (T) thrown;
    }
}
