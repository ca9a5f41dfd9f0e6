package com.yandex.passport.internal.network.client;

import com.yandex.passport.internal.Environment;
import java.util.Map;

/**
 * Looks up the backend and frontend client for an environment. Both maps are used exactly as
 * passed in.
 */
public class ApiEnvironmentRegistry {
    public final Map<Environment, BackendClient> backends;
    public final Map<Environment, FrontendClient> clients;

    public ApiEnvironmentRegistry(Map<Environment, BackendClient> backends, Map<Environment, FrontendClient> clients) {
        this.backends = backends;
        this.clients = clients;
    }

    public BackendClient getBackend(Environment environment) {
        BackendClient backendClient = this.backends.get(environment);
        // An environment with no entry, or one mapped to null, throws, so callers never receive
        // null.
        if (backendClient != null) {
            return backendClient;
        }
        throw new RuntimeException("You must specify one of the possible passport environments");
    }

    public FrontendClient getClient(Environment environment) {
        FrontendClient frontendClient = this.clients.get(environment);
        // Same rule as getBackend: a missing or null client throws instead of returning null.
        if (frontendClient != null) {
            return frontendClient;
        }
        throw new RuntimeException("You must specify one of the possible passport environments");
    }

    /** The backend client under the name most callers use; see {@link #getBackend}. */
    public BackendClient getBackendClient(Environment environment) {
        return getBackend(environment);
    }

    /** The frontend client under the name most callers use; see {@link #getClient}. */
    public FrontendClient getFrontendClient(Environment environment) {
        return getClient(environment);
    }

    /** The backend client under the name the turbo-app performer uses; see {@link #getBackend}. */
    public BackendClient forEnvironment(Environment environment) {
        return getBackend(environment);
    }

    /** The backend client under the name the sign-in interactions use; see {@link #getBackend}. */
    public BackendClient getApi(Environment environment) {
        return getBackend(environment);
    }
}
