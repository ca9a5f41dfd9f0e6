/*
 * Continuation run after an SBP bind request returns. It delivers the redirect URL to the caller's
 * callback, reports the received purchase token, then polls the SBP status for that token. Polling
 * uses the client's pollingConfig and stores a new cancellation token on the client, so cancel()
 * can stop it. ClearJobReset is attached at the end of the chain with that token.
 */
package app.payment.flow2;

import app.bradenix.coroutines.CoroutineUtils;
import app.json.FixedBackoff;
import app.json.FlagHolder;
import app.json.JsonObject2;
import app.json.PollingOptions;
import app.json.Promise;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SbpBindingCallbackHandler extends Lambda<Promise<PaymentStatus>> implements Function1<SbpPaymentResult, Promise<PaymentStatus>> {
    public final StringCallback callback;
    public final CardBindingClient client;

    @Override
    public Promise<PaymentStatus> invoke(SbpPaymentResult response) {
        Intrinsics.checkNotNullParameter(response, "response");

        // The handler is built only from no-op actions and serves both the per-poll result check
        // and the final SbpStatusHandler step.
        final ListenerPollingHandler handler = new ListenerPollingHandler(IgnoreResultAction.INSTANCE, NoOpStringCallback.INSTANCE, NoOpResultCallback.INSTANCE);
        // The redirect URL is delivered before polling starts, so the caller has it while the
        // status is still being checked.
        callback.deliver(response.redirectSbpUrl);

        final AnalyticsEvents.EventBuilder companion = AnalyticsEvents.builder;
        final JsonObject2 params = new JsonObject2(null, 1);
        params.putString("sbp_bind_purchase_token", response.purchaseToken);
        companion.createEvent("bind_sbp_token_received_purchase_token", params)
                .report();

        // A fresh token is stored on the client so that cancel() can stop the polling.
        final FlagHolder cancellationToken = client.cancellationToken = new FlagHolder();
        final IdWithTimestamp config = client.pollingConfig;
        final PollingOptions options = new PollingOptions(null, new FixedBackoff(config.timestamp), config.identifier, cancellationToken);

        // SbpStatusCall queries the status for the purchase token; results pass through
        // SbpStatusHandler and PaymentResultLogger, and errors are mapped by
        // CheckStatusErrorHandler, as in CardBindingClient.pollBindingStatus.
        return CoroutineUtils.poll(new SbpStatusCall(client, response.purchaseToken), new ResultHandlerOk(handler), options)
                .flatMap(new SbpStatusHandler(handler))
                .map(PaymentResultLogger.INSTANCE)
                .mapError(CheckStatusErrorHandler.INSTANCE)
                .doFinally(new ClearJobReset(client, cancellationToken));
    }

    public SbpBindingCallbackHandler(StringCallback callback, CardBindingClient client) {
        super(1);
        this.callback = callback;
        this.client = client;
    }
}
