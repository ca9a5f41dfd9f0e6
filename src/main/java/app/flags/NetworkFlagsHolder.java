/*
 * Pairs the request executor with the config source so the two can be passed around together. Both
 * are required to be non-null and are fixed once constructed.
 */
package app.flags;

import app.json.RequestExecutor;

public class NetworkFlagsHolder {
    public final RequestExecutor network;
    public final ConfigSource flagsStore;

    public NetworkFlagsHolder(RequestExecutor network, ConfigSource flagsStore) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(network, "network");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(flagsStore, "flagsStore");
        this.network = network;
        this.flagsStore = flagsStore;
    }
}
