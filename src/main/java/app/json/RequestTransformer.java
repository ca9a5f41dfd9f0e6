/*
 * Takes an OkHttp client builder and returns a builder; NetworkConfig holds one.
 */
package app.json;

import okhttp3.OkHttpClient;

public interface RequestTransformer {
    OkHttpClient.Builder transform(OkHttpClient.Builder builder);
}
