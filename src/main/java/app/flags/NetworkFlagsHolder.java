package app.flags;

import app.json.RequestExecutor;

/**
 * Keeps the request executor and the flag source together as one holder.
 */
public class NetworkFlagsHolder {
    public final RequestExecutor network;
    public final ConfigSource flagsStore;

    public NetworkFlagsHolder(RequestExecutor network, ConfigSource flagsStore) {
        q.e0.c.r_2.f(network, "network");
        q.e0.c.r_2.f(flagsStore, "flagsStore");
        this.network = network;
        this.flagsStore = flagsStore;
    }
}
