/*
 * Client that binds, verifies and unbinds bank cards and binds, verifies and unbinds SBP tokens.
 * Each operation builds a request, sends it through the network service of DiehardBackendApi (card
 * bind and unbind) or MobileBackendApi (verification and SBP), chains mappers and handlers on the
 * returned Promise, and attaches an analytics event that tracks that Promise. Status polling
 * shares the mutable cancellationToken field: each polling run stores a new FlagHolder there,
 * cancel and cancel2 set its flag and clear the field, and ClearJobReset is attached at the end of
 * the chain. submitPayment and confirmWithListener reject at once, with no network call, when
 * payer.payerId is null.
 */
package app.payment.flow2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.analytics.AnalyticsEvent;
import app.bradenix.coroutines.CoroutineUtils;
import app.json.FixedBackoff;
import app.json.FlagHolder;
import app.json.Flows;
import app.json.JsonObject2;
import app.json.PollingOptions;
import app.json.Promise;
import app.json.Result2;
import app.json.Serializer;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public class CardBindingClient implements PaymentFlow, PaymentApi3 {

    /**
     * payer.payerId goes into bind and unbind requests, and a null value makes submitPayment and
     * confirmWithListener reject immediately.
     */
    public final PayerInfo payer;
    /**
     * Only serviceToken is read, for BindCardRequest in confirm.
     */
    public final MerchantInfo merchant;
    public final Serializer serializer;
    /**
     * Used only by confirmWithListener, which passes it the serialized card JSON through
     * getBankInfo and chains the returned Promise.
     */
    public final BankInfoSource cardDataCipher;
    /**
     * Carries verification and SBP requests, each sent with RetryPolicy.retryOnce.
     */
    public final MobileBackendApi mobileBackendApi;
    /**
     * Carries the card bind and unbind calls, which run through CoroutineUtils.namedCall.
     */
    public final DiehardBackendApi diehardBackendApi;
    /**
     * May be null; it is passed unchanged into VerifyCardRequest.
     */
    public final String userId;
    /**
     * Forwarded unchanged as the last argument of BindCardRequest in confirm.
     */
    public final int maxAttempts;
    /**
     * Its timestamp builds the FixedBackoff and its identifier is the third PollingOptions
     * argument for every status poll, here and in SbpBindingCallbackHandler.
     */
    public final IdWithTimestamp pollingConfig;

    /**
     * Token of the polling run started most recently, or null when none has started or the run was
     * cancelled; each new poll overwrites it.
     */
    @Nullable
    public FlagHolder cancellationToken;

    public CardBindingClient(
            @NonNull PayerInfo payer,
            @NonNull MerchantInfo merchant,
            @NonNull Serializer serializer,
            @NonNull BankInfoSource cardDataCipher,
            @NonNull MobileBackendApi mobileBackendApi,
            @NonNull DiehardBackendApi diehardBackendApi,
            @Nullable String userId,
            int maxAttempts,
            @NonNull IdWithTimestamp pollingConfig
    ) {
        // userId is the only reference parameter left unchecked, in line with its @Nullable.
        Intrinsics.checkNotNullParameter(payer, "payer");
        Intrinsics.checkNotNullParameter(merchant, "merchant");
        Intrinsics.checkNotNullParameter(serializer, "serializer");
        Intrinsics.checkNotNullParameter(cardDataCipher, "cardDataCipher");
        Intrinsics.checkNotNullParameter(mobileBackendApi, "mobileBackendApi");
        Intrinsics.checkNotNullParameter(diehardBackendApi, "diehardBackendAPI");
        Intrinsics.checkNotNullParameter(pollingConfig, "pollingConfig");

        this.payer = payer;
        this.merchant = merchant;
        this.serializer = serializer;
        this.cardDataCipher = cardDataCipher;
        this.mobileBackendApi = mobileBackendApi;
        this.diehardBackendApi = diehardBackendApi;
        this.userId = userId;
        this.maxAttempts = maxAttempts;
        this.pollingConfig = pollingConfig;
    }

    // Polls the binding status; a fresh token is stored so that cancel() can stop the polling.
    @NonNull
    public static final Promise pollBindingStatus(CardBindingClient client, String value, PaymentExecutor callback) {
        // Assigning field and local in one step means cancel() flips exactly this token, while the
        // local keeps it for ClearJobReset even if a later poll replaces the field.
        final FlagHolder cancellationToken = client.cancellationToken = new FlagHolder();

        // PollingOptions receives the same FlagHolder, so setting its enabled flag is the signal
        // the running poll sees.
        final PollingOptions options = new PollingOptions(null, new FixedBackoff(client.pollingConfig.timestamp), client.pollingConfig.identifier, cancellationToken);

        // CheckBindingPaymentCall issues each status request and ResponseConverter wraps the
        // callback; the final value goes through ErrorResponseMapper, errors through
        // CheckStatusErrorHandler, and doFinally registers ClearJobReset with this client and this
        // run's token.
        return CoroutineUtils
                .poll(new CheckBindingPaymentCall(client, value), new ResponseConverter(callback), options)
                .map(ErrorResponseMapper.INSTANCE)
                .mapError(CheckStatusErrorHandler.INSTANCE)
                .doFinally(new ClearJobReset(client, cancellationToken));
    }

    /**
     * Unbinds a card: builds UnbindCardRequest from payer.payerId and cardID, runs it on the
     * diehard backend under the name unbind_card, discards the reply to Unit, and tracks the
     * unbind_card event; payerId is not checked for null here.
     */
    @Override
    @NonNull
    public Promise<Unit> fetchToken(@NonNull String cardID) {
        Intrinsics.checkNotNullParameter(cardID, "cardID");
        final UnbindCardRequest request = new UnbindCardRequest(payer.payerId, cardID);

        final AnalyticsEvents.EventBuilder companion = AnalyticsEvents.builder;
        final JsonObject2 params = new JsonObject2(null, 1);
        params.setString("card_id", cardID);
        final AnalyticsEvent event = companion.createEvent("unbind_card", params);
        // UnbindCardAction sends with RetryPolicy.noRetry, unlike the mobile backend calls in this
        // class.
        final Promise promise = CoroutineUtils.namedCall("unbind_card", new UnbindCardAction(diehardBackendApi, request)).map(UnbindCardResponseIgnorer.INSTANCE);

        event.track(promise);
        return promise;
    }

    /**
     * Verifies a bound card: without a payer id the result is an immediate rejection; otherwise
     * VerifyCardRequest(cardId, userId) goes to the mobile backend, the reply is mapped to a
     * purchase token, and BindPurchaseTokenHandler continues with the wrapped listener.
     */
    @Override
    public Promise<CardBinding> submitPayment(String cardId, PaymentListener callback) {
        Intrinsics.checkNotNullParameter(cardId, "cardId");
        Intrinsics.checkNotNullParameter(callback, "callback");

        final AnalyticsEvents.EventBuilder companion = AnalyticsEvents.builder;
        final JsonObject2 params = new JsonObject2(null, 1);
        params.putString("card_id", cardId);
        final AnalyticsEvent event = companion.createEvent("verify_card", params);
        Promise<CardBinding> promise;
        // A null payerId is treated as a missing OAuth token; the rejected Promise still passes
        // through event.track below, like a network result would.
        if (payer.payerId == null) {
            final DiehardFailure error = new DiehardFailure(PaymentErrorKind.authorization, ErrorTrigger.internal_sdk, null, "Unable to bind a new card: OAuth token is empty.");
            promise = Flows.reject(error);
        } else {
            final VerifyCardRequest request = new VerifyCardRequest(cardId, userId);
            final PaymentListenerAdapter handler = new PaymentListenerAdapter(callback);
            promise = mobileBackendApi.networkService.request(request, PurchaseTokenMapper.INSTANCE, RetryPolicy.retryOnce)
                    .flatMap(new BindPurchaseTokenHandler(this, handler));
        }

        event.track(promise);
        return promise;
    }

    /**
     * Same body as cancel(): flags the current token, then drops the reference.
     */
    @Override
    public void cancel2() {
        // The FlagHolder is shared with the running poll's PollingOptions; clearing the field
        // afterwards makes a repeated call a no-op.
        if (cancellationToken != null) cancellationToken.enabled = true;
        this.cancellationToken = null;
    }

    @Override
    public void cancel() {
        if (cancellationToken != null) cancellationToken.enabled = true;
        this.cancellationToken = null;
    }

    /**
     * Checks an SBP verification guess: SbpVerificationRequest, with its last flag false, goes to
     * the mobile backend, CardVerificationResponseMapper parses the reply and
     * SbpVerificationResponseMapper reduces it to correct or incorrect plus attempts left; only
     * the two ids, not the guess, go into the event.
     */
    @Override
    @NonNull
    public Promise<GuessResult> createSession(String tokenId, String verificationId, String guess, ChallengeMethod method) {
        Intrinsics.checkNotNullParameter(tokenId, "tokenId");
        Intrinsics.checkNotNullParameter(verificationId, "verificationId");
        Intrinsics.checkNotNullParameter(guess, "guess");
        Intrinsics.checkNotNullParameter(method, "method");

        final AnalyticsEvents.EventBuilder companion = AnalyticsEvents.builder;
        final JsonObject2 params = new JsonObject2(null, 1);
        params.putString("sbp_token_id", tokenId);
        params.putString("verification_id", verificationId);
        final AnalyticsEvent event = companion.createEvent("verify_sbp_token", params);
        final SbpVerificationRequest request = new SbpVerificationRequest(tokenId, verificationId, guess, method, false);
        final Promise promise  = mobileBackendApi.networkService.request(request, CardVerificationResponseMapper.INSTANCE, RetryPolicy.retryOnce)
                .map(SbpVerificationResponseMapper.INSTANCE);

        event.track(promise);
        return promise;
    }

    /**
     * Starts SBP token binding: BindSbpTokenRequest is built from redirectUrl, the reply is mapped
     * to SbpPaymentResult, and SbpBindingCallbackHandler delivers its redirect URL to callback and
     * then polls the SBP status.
     */
    @Override
    @NonNull
    public Promise<PaymentStatus> resumePayment(String redirectUrl, StringCallback callback) {
        Intrinsics.checkNotNullParameter(redirectUrl, "redirectUrl");
        Intrinsics.checkNotNullParameter(callback, "callback");

        final AnalyticsEvents.EventBuilder companion = AnalyticsEvents.builder;
        // The bind_sbp_token event is built through createEventDefault with no parameters.
        final AnalyticsEvent event = AnalyticsEvents.EventBuilder.createEventDefault(companion, "bind_sbp_token", null, 2);
        final BindSbpTokenRequest request = new BindSbpTokenRequest(redirectUrl);
        final Promise promise = mobileBackendApi.networkService.<SbpPaymentResult>request(request, PurchaseResultMapper.INSTANCE, RetryPolicy.retryOnce)
                .flatMap(new SbpBindingCallbackHandler(callback, this));

        event.track(promise);
        return promise;
    }

    /**
     * Binds a new card in the v1 flow: sends the raw card fields with payer id, service token and
     * maxAttempts as BindCardRequest to the diehard backend under the name bind_new_card, and maps
     * the reply to a CardBinding holding only the binding id; payerId is not checked here.
     */
    @Override
    @NonNull
    public Promise<CardBinding> confirm(CardInfo card) {
        Intrinsics.checkNotNullParameter(card, "card");

        // Both locals hold the same builder; one reports card_bound right away, the other builds
        // the tracked binding event.
        final AnalyticsEvents.EventBuilder companion = AnalyticsEvents.builder;
        final AnalyticsEvents.EventBuilder eventBuilder = AnalyticsEvents.builder;
        // card_bound is reported before the request is sent, so it is logged even when binding
        // later fails.
        AnalyticsEvents.EventBuilder.createEventDefault(companion, "card_bound", null, 2).report();

        final BindCardRequest request = new BindCardRequest(
                payer.payerId,
                merchant.serviceToken,
                card.cardNumber,
                card.expirationMonth,
                card.expirationYear,
                card.cvn,
                maxAttempts);

        // The card number goes through cardNumberForAnalytics before reaching the event, which is
        // marked ApiVersion.v1.
        final AnalyticsEvent event = eventBuilder.cardBindingEvent(CoroutineUtils.cardNumberForAnalytics(card.cardNumber), ApiVersion.v1);
        final Promise<CardBinding> result = CoroutineUtils.namedCall("bind_new_card", new ParsedRequestCall(diehardBackendApi, request))
                .map(BindNewCardResponseMapper.INSTANCE);

        event.track(result);
        return result;
    }

    /**
     * Unbinds an SBP token: UnbindSbpTokenRequest goes to the mobile backend, the reply is mapped
     * with ResponseItemMapper, and the unbind_sbp_token event tracks it.
     */
    @Override
    @NonNull
    public Promise<PaymentStatus> fetchBankInfo(String tokenId) {
        Intrinsics.checkNotNullParameter(tokenId, "tokenId");

        final UnbindSbpTokenRequest request = new UnbindSbpTokenRequest(tokenId);
        final AnalyticsEvents.EventBuilder companion = AnalyticsEvents.builder;
        final JsonObject2 params = new JsonObject2(null, 1);
        params.setString("sbp_token_id", tokenId);
        final AnalyticsEvent event = companion.createEvent("unbind_sbp_token", params);
        final Promise promise = mobileBackendApi.networkService.request(request, ResponseItemMapper.INSTANCE, RetryPolicy.retryOnce);

        event.track(promise);
        return promise;
    }

    /**
     * Binds a new card in the v2 flow: card fields are put into a JSON object, serialized, passed
     * to cardDataCipher.getBankInfo, and the result passes through NewCardBindHandler,
     * BindCardCompletedHandler and VerifyPollingHandler in that order, the last one wrapping the
     * listener.
     */
    @Override
    @NonNull
    public Promise<CardBinding> confirmWithListener(CardInfo card, PaymentListener callback) {
        Intrinsics.checkNotNullParameter(card, "card");
        Intrinsics.checkNotNullParameter(callback, "callback");

        final AnalyticsEvents.EventBuilder companion = AnalyticsEvents.builder;
        final AnalyticsEvents.EventBuilder eventBuilder = AnalyticsEvents.builder;
        // card_bound is reported before the payerId check, so it is logged even when the call is
        // rejected at once.
        AnalyticsEvents.EventBuilder.createEventDefault(companion, "card_bound", null, 2).report();
        final AnalyticsEvent event = eventBuilder.cardBindingEvent(CoroutineUtils.cardNumberForAnalytics(card.cardNumber), ApiVersion.v2);

        Promise<CardBinding> promise;
        if (payer.payerId == null) {
            final DiehardFailure error = new DiehardFailure(PaymentErrorKind.authorization, ErrorTrigger.internal_sdk, null, "Unable to bind a new card: OAuth token is empty.");
            promise = Flows.reject(error);
        } else {
            JsonObject2 js = new JsonObject2(null, 1);
            js.putString("cvn", card.cvn);
            js.putString("card_number", card.cardNumber);
            js.putString("expiration_year", card.expirationYear);
            js.putString("expiration_month", card.expirationMonth);

            // A serialization failure becomes a rejected Promise carrying the same error, and
            // cardDataCipher is never called.
            final Result2<String> serialized = serializer.serialize(js);
            if (serialized.isFailure()) {
                promise = Flows.reject(serialized.getError());
            } else {
                final PaymentListenerAdapter handler = new PaymentListenerAdapter(callback);
                promise = cardDataCipher.getBankInfo(serialized.getValue())
                        .flatMap((kotlin.jvm.functions.Function1) new NewCardBindHandler(this))
                        .flatMap(new BindCardCompletedHandler(this))
                        .flatMap(new VerifyPollingHandler(this, handler));
            }
        }

        event.track(promise);
        return promise;
    }
}
