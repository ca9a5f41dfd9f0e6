package payment.card.di;

import app.di.providers.ApiClientProvider;
import app.di.providers.AppEnvironmentProvider;
import app.di.providers.FlagsStoreFactory;
import app.di.providers.NetworkFactory;
import app.di.providers.PaymentConfigFactory;
import com.payments.sdk.core.di.providers.ReporterRequest;
import app.di.providers.SdkContext;
import app.di.providers.StorageClientProvider;
import app.flags.ConfigSource;
import com.payments.shared.flags.LogStreams;
import app.flags.NetworkFlagsHolder;
import app.flags.Variable;
import app.json.NetworkConfig;
import app.json.PreferencesProvider;
import app.json.RequestExecutor;
import java.util.Map;

public final class ServicesComponentImpl implements ServicesComponent {

  public p.a.a<NetworkConfig> listProvider;

  public p.a.a<RequestExecutor> mapProvider;

  public p.a.a<ConfigSource> setProvider;

  public p.a.a<NetworkFlagsHolder> multisetProvider;

  public p.a.a<PreferencesProvider> tableProvider;

  public p.a.a<Map<String, Variable>> paramsProvider;

  public p.a.a<LogStreams> fieldsProvider;

  private ServicesComponentImpl(SdkContext sdkContext) {

    MAIN(sdkContext);
  }

    /**
     * Only setProvider and fieldsProvider are reachable through the interface; the other providers
     * are public fields only.
     */
    @Override
  public ConfigSource getSetFactory() {
    return setProvider.get();
  }

    @Override
  public LogStreams getMapFactory() {
    return fieldsProvider.get();
  }

  /** Wraps the provider so that its value is created once, unless it is already wrapped. */
  private static <T> p.a.a<T> cached(p.a.a<T> provider) {
    return !(provider instanceof n.b.c_2) ? new n.b.c_2<>(provider) : provider;
  }

  @SuppressWarnings("unchecked")
  private void MAIN(final SdkContext sdkContext) {
    // Order matters: mapProvider needs listProvider, multisetProvider needs mapProvider and
    // setProvider, and fieldsProvider needs tableProvider and paramsProvider, so each is assigned
    // first.
    this.listProvider = cached(new PaymentConfigFactory(sdkContext));
    this.mapProvider = cached(new ApiClientProvider(sdkContext, listProvider));
    this.setProvider = cached(new FlagsStoreFactory(sdkContext));
    this.multisetProvider = cached(new NetworkFactory(sdkContext, mapProvider, setProvider));
    this.tableProvider = cached(new StorageClientProvider(sdkContext));
    this.paramsProvider = cached(new AppEnvironmentProvider(sdkContext));
    this.fieldsProvider = cached(new ReporterRequest(sdkContext, tableProvider, paramsProvider));
  }
}
