/*
 * A deferred zero-argument call that sends a new card binding request through the backend API's
 * network service and maps the reply with RawItemMapper.
 */
package app.payment.flow2;

import app.json.Promise;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RetryingCall extends Lambda<Promise<BindCardResponse>> implements Function0<Promise<BindCardResponse>> {
    public final DiehardBackendApi manager;
    public final NewCardBindingRequest request;

    public RetryingCall(DiehardBackendApi diehardBackendApi, NewCardBindingRequest newCardBindingRequest) {
        super(0);
        manager = diehardBackendApi;
        request = newCardBindingRequest;
    }

    @Override // kotlin.jvm.functions.Function0
    public Promise<BindCardResponse> invoke() {
        // Because noRetry is passed, this call sets no retries of its own.
        return manager.networkService.request(request, RawItemMapper.INSTANCE, RetryPolicy.noRetry);
    }
}
