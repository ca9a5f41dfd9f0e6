/*
 * Sends an HttpRequest and returns a promise of its HttpResponse; InterceptorChain both implements
 * and wraps this type.
 */
package app.json;

public interface RequestExecutor {
    Promise<HttpResponse> execute(HttpRequest httpRequest);
}
