/*
 * Adds an X-Service-Token header holding the configured token to each outgoing request. It
 * rebuilds the request with the same method, path, params, URL extras and encoding.
 */
package app.payment.flow2;

public class ServiceTokenInterceptor implements app.json.RequestInterceptor {
    public final String serviceToken;

    public ServiceTokenInterceptor(String serviceToken) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(serviceToken, "serviceToken");
        this.serviceToken = serviceToken;
    }

    @Override
    public app.json.Promise<app.json.HttpRequest> intercept(app.json.HttpRequest originalRequest) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(originalRequest, "originalRequest");
        app.json.HttpMethod method = originalRequest.method();
        String targetPath = originalRequest.getTargetPath();
        app.json.JsonObject2 params = originalRequest.getParams();
        app.json.JsonObject2 urlExtra = originalRequest.getUrlExtra();
        app.json.JsonObject2 headersExtra = originalRequest.getHeadersExtra();
        // The header goes into the object returned by getHeadersExtra, and that same object is
        // passed into the new request.
        headersExtra.putString("X-Service-Token", serviceToken);
        app.json.FormatProvider encoding = originalRequest.encoding();
        return app.json.Flows.resolve(new app.json.HttpRequestImpl(method, targetPath, params, urlExtra, headersExtra, encoding));
    }
}
