/*
 * Produces an HttpRequest from the given one as a promise; InterceptorChain folds a list of these.
 */
package app.json;

public interface RequestInterceptor {
    Promise<HttpRequest> intercept(HttpRequest httpRequest);
}
