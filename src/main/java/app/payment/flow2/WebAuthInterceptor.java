/*
 * Adds a web-auth OAuth header to each outgoing request when a token is configured. intercept
 * rebuilds the request as an HttpRequestImpl with the original method, path, params, URL extras
 * and encoding. The original's header object is reused, and the result comes back as an
 * already-resolved promise.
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

public class WebAuthInterceptor implements RequestInterceptor {
    /**
     * May be null, since the constructor does not check it; a null token adds no header.
     */
    public final String token;

    public WebAuthInterceptor(String token) {
        this.token = token;
    }

    @Override
    public Promise<HttpRequest> intercept(HttpRequest originalRequest) {
        Intrinsics.checkNotNullParameter(originalRequest, "originalRequest");
        HttpMethod method = originalRequest.method();
        String targetPath = originalRequest.getTargetPath();
        JsonObject2 params = originalRequest.getParams();
        JsonObject2 urlExtra = originalRequest.getUrlExtra();
        JsonObject2 dict = originalRequest.getHeadersExtra();
        String str = this.token;
        // Without a token the request passes through with its headers unchanged. With token "abc",
        // the header value is "OAuth abc".
        if (str != null) {
            dict.putString("Webauth-Authorization",
                    Intrinsics.stringPlus("OAuth ", str));
        }
        FormatProvider encoding = originalRequest.encoding();
        // Flows.resolve returns a settled promise, as RequestInterceptor requires a promise even
        // for synchronous work.
        return Flows.resolve((HttpRequest) new HttpRequestImpl(method, targetPath, params, urlExtra, dict, encoding));
    }
}
