/*
 * Produces a NetworkFlagsHolder from one RequestExecutor and one ConfigSource, and fetches each
 * from its provider on every get() call. The component context is only checked for null and is not
 * passed on.
 */
package app.di.providers;

import app.flags.ConfigSource;
import app.flags.NetworkFlagsHolder;
import app.json.RequestExecutor;
import java.util.Objects;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkFactory implements dagger.internal.Factory {
    public final SdkContext appComponent;
    public final Provider<RequestExecutor> networkProvider;
    public final Provider<ConfigSource> flagsStoreProvider;

    public NetworkFactory(SdkContext appComponent, Provider<RequestExecutor> networkProvider, Provider<ConfigSource> flagsStoreProvider) {
        this.appComponent = appComponent;
        this.networkProvider = networkProvider;
        this.flagsStoreProvider = flagsStoreProvider;
    }

    @Override
    public Object get() {
        SdkContext context = this.appComponent;
        RequestExecutor network = this.networkProvider.get();
        ConfigSource flagsStore = this.flagsStoreProvider.get();
        Objects.requireNonNull(context);
        Intrinsics.checkNotNullParameter(network, "network");
        Intrinsics.checkNotNullParameter(flagsStore, "flagsStore");
        // The network and the store are each checked twice under different names. Both pairs refer
        // to the same two objects, and those are the only arguments NetworkFlagsHolder receives.
        Intrinsics.checkNotNullParameter(network, "unauthorizedNetwork");
        Intrinsics.checkNotNullParameter(flagsStore, "flagStore");
        return new NetworkFlagsHolder(network, flagsStore);
    }
}
