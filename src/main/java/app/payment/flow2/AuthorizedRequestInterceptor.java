/*
 * Adds authentication headers to each outgoing HTTP request. intercept asks authorizationProvider
 * for a new credentials promise on every call. Once that promise resolves, it rebuilds the request
 * as an HttpRequestImpl with the original method, path, params, URL extras and encoding. The
 * rebuilt request's headers carry the service token and, when credentials are present, the OAuth
 * token and user id.
 */
package app.payment.flow2;

import app.json.FormatProvider;
import app.json.HttpMethod;
import app.json.HttpRequest;
import app.json.HttpRequestImpl;
import app.json.JsonObject2;
import app.json.Promise;
import app.json.RequestInterceptor;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public class AuthorizedRequestInterceptor implements RequestInterceptor {
    public final Function0<Promise<OAuthCredentials>> authorizationProvider;
    public final String serviceToken;

    public AuthorizedRequestInterceptor(Function0<? extends Promise<OAuthCredentials>> authorizationProvider, String serviceToken) {
        Intrinsics.checkNotNullParameter(authorizationProvider, "authorizationProvider");
        Intrinsics.checkNotNullParameter(serviceToken, "serviceToken");
        // The unchecked cast lets the wildcard-typed function be stored in the exact-typed field.
        // The function is only invoked, and its result is read as a credentials promise.
        this.authorizationProvider = (Function0<Promise<OAuthCredentials>>) (Function0) authorizationProvider;
        this.serviceToken = serviceToken;
    }

    @Override
    public Promise<HttpRequest> intercept(HttpRequest originalRequest) {
        Intrinsics.checkNotNullParameter(originalRequest, "originalRequest");
        return this.authorizationProvider.invoke().map(o -> {
            OAuthCredentials credentials = (OAuthCredentials) o;
            HttpMethod method = originalRequest.method();
            String targetPath = originalRequest.getTargetPath();
            JsonObject2 params = originalRequest.getParams();
            JsonObject2 urlExtra = originalRequest.getUrlExtra();
            JsonObject2 headers = originalRequest.getHeadersExtra();
            // The service token header is written on every request, with or without credentials.
            headers.putString("X-Service-Token", AuthorizedRequestInterceptor.this.serviceToken);
            // With null credentials the request still goes out, carrying only the service token.
            // With a token "abc", the Authorization value becomes "OAuth abc".
            if (credentials != null) {
                headers.putString("Authorization", Intrinsics.stringPlus("OAuth ", credentials.oauthToken));
                headers.putString("X-Uid", credentials.uid);
            }
            FormatProvider encoding = originalRequest.encoding();
            // The headers object obtained from the original request is the one passed on, with the
            // added entries.
            return new HttpRequestImpl(method, targetPath, params, urlExtra, headers, encoding);
        });
    }
}
