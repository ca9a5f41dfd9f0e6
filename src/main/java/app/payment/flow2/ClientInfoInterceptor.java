/*
 * intercept copies the method, path, params, URL extras, headers and encoding of the original into
 * a new HttpRequestImpl. The X-Client-Info header is put only when clientInfo is set. The new
 * request is returned through Flows.resolve, so the interceptor fits the promise-based chain.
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
 * Adds the client info header when client info is set; otherwise the request passes unchanged.
 */
public class ClientInfoInterceptor implements RequestInterceptor {
    public final String clientInfo;

    public ClientInfoInterceptor(String clientInfo) {
        this.clientInfo = clientInfo;
    }

    @Override
    public Promise<HttpRequest> intercept(HttpRequest originalRequest) {
        // A null request fails before anything is copied.
        Intrinsics.checkNotNullParameter(originalRequest, "originalRequest");
        HttpMethod method = originalRequest.method();
        String targetPath = originalRequest.getTargetPath();
        JsonObject2 params = originalRequest.getParams();
        JsonObject2 urlExtra = originalRequest.getUrlExtra();
        JsonObject2 headers = originalRequest.getHeadersExtra();
        if (this.clientInfo != null) {
            // The header is put on the headers object obtained from the original request, and the
            // copy below carries it.
            headers.putString("X-Client-Info", this.clientInfo);
        }
        FormatProvider encoding = originalRequest.encoding();
        return Flows.resolve((HttpRequest) new HttpRequestImpl(method, targetPath, params, urlExtra, headers, encoding));
    }
}
