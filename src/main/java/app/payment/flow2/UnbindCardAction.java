/*
 * Deferred zero-argument call that sends the stored UnbindCardRequest through the diehard
 * backend's network service, parses the reply with UnbindCardResponseParser and does not retry;
 * CardBindingClient.fetchToken runs it through namedCall.
 */
package app.payment.flow2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnbindCardAction extends Lambda implements Function0 {

    public final DiehardBackendApi service;
    public final UnbindCardRequest request;

    @Override
    public Object invoke() {
        return this.service.networkService.request(this.request, UnbindCardResponseParser.INSTANCE, RetryPolicy.noRetry);
    }

    public UnbindCardAction(DiehardBackendApi service, UnbindCardRequest request) {
        // Arity 0, since invoke takes no arguments.
        super(0);
        this.service = service;
        this.request = request;
    }
}
