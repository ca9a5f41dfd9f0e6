/*
 * Deferred call that sends a BindCardRequest and parses the response with CardItemParser.
 */
package app.payment.flow2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ParsedRequestCall extends Lambda implements Function0 {
    public final DiehardBackendApi diehardBackendApi;
    public final BindCardRequest request;

    @Override
    public Object invoke() {
        // RetryPolicy.noRetry means a non-success response is not reissued by this call.
        return diehardBackendApi.networkService.request(request, CardItemParser.INSTANCE, RetryPolicy.noRetry);
    }

    public ParsedRequestCall(DiehardBackendApi diehardBackendApi, BindCardRequest request) {
        super(0);
        this.diehardBackendApi = diehardBackendApi;
        this.request = request;
    }
}
