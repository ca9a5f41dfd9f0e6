/*
 * Decorates outgoing requests. When the flag is off, the same request object is resolved
 * unchanged. When it is on, a new HttpRequestImpl copies every part of the original and sets the
 * X-Experimental-Features header to "true".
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

/**
 * Asks the backend for its experimental features when they are enabled; otherwise the request
 * passes unchanged.
 */
public class DebugInterceptor implements RequestInterceptor {
    /**
     * Final and fixed at construction, so one interceptor either always or never adds the header.
     */
    public final boolean experimentalFeatures;

    public DebugInterceptor(boolean experimentalFeatures) {
        this.experimentalFeatures = experimentalFeatures;
    }

    @Override
    public Promise<HttpRequest> intercept(HttpRequest originalRequest) {
        Intrinsics.checkNotNullParameter(originalRequest, "originalRequest");
        if (!this.experimentalFeatures) {
            return Flows.resolve(originalRequest);
        }
        HttpMethod method = originalRequest.method();
        String targetPath = originalRequest.getTargetPath();
        JsonObject2 params = originalRequest.getParams();
        JsonObject2 urlExtra = originalRequest.getUrlExtra();
        JsonObject2 headers = originalRequest.getHeadersExtra();
        // The header goes into the object that getHeadersExtra returned; method, path, params, URL
        // extras and encoding pass through as they were.
        headers.putString("X-Experimental-Features", "true");
        FormatProvider encoding = originalRequest.encoding();
        return Flows.resolve((HttpRequest) new HttpRequestImpl(method, targetPath, params, urlExtra, headers, encoding));
    }
}
