/*
 * Defers a bind-card request to DiehardBackendApi until invoked; each call issues a new request,
 * decodes the body with DecodedBodyMapper and allows no retry.
 */
package app.payment.flow2;

public final class LazyCardRequest extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final DiehardBackendApi diehardBackendApi;
    public final BindCardRequest request;

    @Override
    public Object invoke() {
        return diehardBackendApi.networkService.request(request, DecodedBodyMapper.INSTANCE, RetryPolicy.noRetry);
    }

    public LazyCardRequest(DiehardBackendApi diehardBackendApi, BindCardRequest request) {
        super(0);
        this.diehardBackendApi = diehardBackendApi;
        this.request = request;
    }
}
