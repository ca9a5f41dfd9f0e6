/*
 * Builds a JsonClient pointed at the mobile backend's api/mobile/ path. It combines the
 * NetworkConfig from its provider with a new JsonConverter, and each get() call parses the base
 * URL again and returns a new client.
 */
package app.di.providers;

import app.json.JsonClient;
import app.json.JsonConverter;
import app.json.NetworkConfig;

import dagger.internal.Factory;

import java.net.URL;

import javax.inject.Provider;

import okhttp3.HttpUrl;

public final class ApiClientProvider implements Factory {
    public final Provider<NetworkConfig> networkConfigProvider;
    public final SdkContext sdkContext;

    public ApiClientProvider(SdkContext sdkContext, Provider<NetworkConfig> networkConfigProvider) {
        this.sdkContext = sdkContext;
        this.networkConfigProvider = networkConfigProvider;
    }

    @Override
    public Object get() {
        NetworkConfig networkConfig = this.networkConfigProvider.get();
        // Base URL of the mobile backend
        HttpUrl baseUrl = HttpUrl.parse("https://backend.example");
        // HttpUrl.parse returns null for a string it cannot parse, and this check turns that into
        // an IllegalArgumentException at once.
        if (baseUrl == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        // addEncodedPathSegments splits on slashes, so the trailing slash adds an empty last
        // segment and the URL ends in api/mobile/ with a final slash.
        URL url = baseUrl.newBuilder().addEncodedPathSegments("api/mobile/").build().url();
        return new JsonClient(url, networkConfig, new JsonConverter());
    }
}
