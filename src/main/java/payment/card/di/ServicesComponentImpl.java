/*
 * Builds the services graph from an SdkContext. MAIN creates seven providers and wraps each with
 * cached, so every value is created lazily once and then reused. Only the ConfigSource and
 * LogStreams providers are reachable through the interface getters.
 */
package payment.card.di;

import javax.inject.Provider;
import app.di.providers.ApiClientProvider;
import app.di.providers.AppEnvironmentProvider;
import app.di.providers.FlagsStoreFactory;
import app.di.providers.NetworkFactory;
import app.di.providers.PaymentConfigFactory;
import com.payments.sdk.core.di.providers.ReporterRequest;
import app.di.providers.SdkContext;
import app.di.providers.StorageClientProvider;
import app.flags.ConfigSource;
import app.flags.LogStreams;
import app.flags.NetworkFlagsHolder;
import app.flags.Variable;
import app.json.NetworkConfig;
import app.json.PreferencesProvider;
import app.json.RequestExecutor;
import java.util.Map;

public final class ServicesComponentImpl implements ServicesComponent {

  public Provider<NetworkConfig> listProvider;

  public Provider<RequestExecutor> mapProvider;

  public Provider<ConfigSource> setProvider;

  public Provider<NetworkFlagsHolder> multisetProvider;

  public Provider<PreferencesProvider> tableProvider;

  public Provider<Map<String, Variable>> paramsProvider;

  public Provider<LogStreams> fieldsProvider;

  /**
   * Private; outside code constructs the component through the two-argument constructor.
   */
  private ServicesComponentImpl(SdkContext sdkContext) {

    MAIN(sdkContext);
  }

  /** The form the app's bootstrap builds the component with; the second argument is unused. */
  public ServicesComponentImpl(SdkContext sdkContext, Object unused) {
    this(sdkContext);
  }

    @Override
  public ConfigSource getSetFactory() {
    // Returns the same cached ConfigSource that setProvider also hands to NetworkFactory.
    return setProvider.get();
  }

    @Override
  public LogStreams getMapFactory() {
    return fieldsProvider.get();
  }

  /** Wraps the provider so that its value is created once, unless it is already wrapped. */
  private static <T> Provider<T> cached(Provider<T> provider) {
    return !(provider instanceof dagger.internal.DoubleCheck) ? dagger.internal.DoubleCheck.provider(provider) : provider;
  }

  @SuppressWarnings("unchecked")
  private void MAIN(final SdkContext sdkContext) {
    this.listProvider = cached(new PaymentConfigFactory(sdkContext));
    // Order matters because each provider argument must be assigned first: mapProvider takes
    // listProvider, and multisetProvider takes mapProvider and setProvider.
    this.mapProvider = cached(new ApiClientProvider(sdkContext, listProvider));
    this.setProvider = cached(new FlagsStoreFactory(sdkContext));
    this.multisetProvider = cached(new NetworkFactory(sdkContext, mapProvider, setProvider));
    this.tableProvider = cached(new StorageClientProvider(sdkContext));
    this.paramsProvider = cached(new AppEnvironmentProvider(sdkContext));
    // Assigned last because it takes tableProvider and paramsProvider, which must already be set.
    this.fieldsProvider = cached(new ReporterRequest(sdkContext, tableProvider, paramsProvider));
  }
}
