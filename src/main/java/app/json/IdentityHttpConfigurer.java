/*
 * Request transformer that returns the OkHttp builder unchanged.
 */
package app.json;

import kotlin.jvm.internal.Intrinsics;

public final class IdentityHttpConfigurer implements RequestTransformer {
    @Override
    public okhttp3.OkHttpClient.Builder transform(okhttp3.OkHttpClient.Builder httpBuilder) {
        Intrinsics.checkNotNullParameter(httpBuilder, "httpBuilder");
        // The builder is returned as it is, so settings applied earlier are kept.
        return httpBuilder;
    }
}
