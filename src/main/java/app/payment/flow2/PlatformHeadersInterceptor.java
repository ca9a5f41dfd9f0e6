/*
 * Tags each outgoing request with the SDK platform and version. intercept rebuilds the request as
 * an HttpRequestImpl with the original method, path, params, URL extras and encoding, adding two
 * headers to the original's header object. It returns an already-resolved promise.
 */
package app.payment.flow2;

import app.json.FormatProvider;
import app.json.Flows;
import app.json.HttpMethod;
import app.json.HttpRequest;
import app.json.HttpRequestImpl;
import app.json.JsonObject2;
import app.json.Promise;
import app.json.RequestInterceptor;
import kotlin.jvm.internal.Intrinsics;

public class PlatformHeadersInterceptor implements RequestInterceptor {
    public final Platform platform;
    public final String version;

    public PlatformHeadersInterceptor(Platform platform, String version) {
        Intrinsics.checkNotNullParameter(platform, "platform");
        Intrinsics.checkNotNullParameter(version, "version");
        this.platform = platform;
        this.version = version;
    }

    @Override
    public Promise<HttpRequest> intercept(HttpRequest originalRequest) {
        Intrinsics.checkNotNullParameter(originalRequest, "originalRequest");
        HttpMethod method = originalRequest.method();
        String targetPath = originalRequest.getTargetPath();
        JsonObject2 params = originalRequest.getParams();
        JsonObject2 urlExtra = originalRequest.getUrlExtra();
        JsonObject2 dict = originalRequest.getHeadersExtra();
        // String.valueOf uses the platform's toString, and gives "null" only if platform were
        // null, which the constructor rejects.
        dict.putString("X-SDK-PLATFORM", String.valueOf(this.platform));
        dict.putString("X-SDK-VERSION", this.version);
        FormatProvider encoding = originalRequest.encoding();
        // Flows.resolve wraps the result in a settled promise, so this synchronous interceptor
        // fits the promise-returning RequestInterceptor contract.
        return Flows.resolve((HttpRequest)
                new HttpRequestImpl(method, targetPath, params, urlExtra, dict, encoding));
    }
}
