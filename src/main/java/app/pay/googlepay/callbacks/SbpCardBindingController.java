/*
 * Implements PaymentApi.CardApi by routing each request to one of two services and adapting the
 * results to caller callbacks on the main thread. Unbinding and card binding go through
 * bindingModel.bindingService; status checks, guess sessions and SBP order loading go through
 * sbpBindingService. loadOrder and bindCardWithVerify refuse overlapping calls through their
 * stored completion fields, and loadOrder's field is cleared when its final result is delivered or
 * on cancel. loadBanksBy wraps the caller's callback in CardBindingCallback so 3-DS steps go to
 * the WebViewCallbacks and only the bound card reaches the caller.
 */
package app.pay.googlepay.callbacks;

import android.net.Uri;

import app.payment.flow2.ChallengeMethod;
import app.payment.flow2.GuessResult;
import app.payment.flow2.PaymentFlow;
import app.payment.flow2.StringCallback;
import app.payment.mapping.PaymentMappersKt;
import app.payment.PaymentApi;
import app.sdk.reflect.ResultCallback;
import payment.model.BoundCard;
import payment.model.PaymentAction;
import payment.model.PaymentAction.ShowSbpAction;
import payment.model.PaymentError;
import payment.model.ThreeDsAction;
import payment.model.ThreeDsAction.Challenge3dsAction;
import payment.model.ThreeDsAction.EmptyAction;
import payment.model.ThreeDsAction.NoneAction;
import payment.model.ValueString;
import payment.model.WebViewCallbacks;
import kotlin.Unit;
import org.jetbrains.annotations.NotNull;

public final class SbpCardBindingController implements PaymentApi.CardApi {
    public final BindingModel bindingModel;
    public final PaymentFlow sbpBindingService;
    public final WebViewCallbacks callbacks;

    /**
     * Set by bindCardWithVerify. While it is non-null, any further call to it fails at once with an
     * error, and the stored callback is kept.
     */
    public ResultCallback<BoundCard, PaymentError> cardBindCompletion;
    /**
     * Non-null from loadOrder until its final success or error is delivered, or until cancel;
     * while set, a new loadOrder fails at once.
     */
    public ResultCallback<PaymentAction, PaymentError> sbpBindCompletion;

    /**
     * Records which flow started last: true after bindCardWithVerify, false after loadOrder.
     */
    public boolean cardFlow = true;
    /**
     * Set once the session controller has started a card bind: its first bind is a plain one,
     * later ones report 3-DS steps through a listener.
     */
    public boolean hasBound;

    public SbpCardBindingController(
            @NotNull BindingModel bindingModel,
            @NotNull PaymentFlow sbpBindingService,
            @NotNull WebViewCallbacks callbacks) {

        this.bindingModel = bindingModel;
        this.sbpBindingService = sbpBindingService;
        this.callbacks = callbacks;
    }

    @Override
    public void unbindCard(
            @NotNull ValueString cardId,
            @NotNull ResultCallback<Unit, PaymentError> completion) {

        // The card id string goes to fetchToken; on success the caller gets Unit, on failure a
        // PaymentError built by fromSdkError.
        bindingModel.bindingService.fetchToken(
                cardId.getValue()
        ).onSuccess(
                new UnitResultHandler(completion)
        ).onFailure(
                new StringFailureHandler(completion)
        );
    }

    @Override
    public void checkStatus(
            @NotNull String tokenId,
            @NotNull ResultCallback<Unit, PaymentError> completion) {

        // Only the outcome matters here, since StringResultHandler ignores the returned
        // PaymentStatus.
        sbpBindingService.fetchBankInfo(
                tokenId
        ).onSuccess(
                new StringResultHandler(completion)
        ).onFailure(
                new StringFailureHandler(completion)
        );
    }

    @Override
    public void payByCard(
            @NotNull String tokenId,
            @NotNull String verificationId,
            @NotNull String guess,
            @NotNull ChallengeMethod method,
            @NotNull ResultCallback<GuessResult, PaymentError> completion) {

        // All four arguments pass unchanged to createSession, and the GuessResult comes back
        // unmapped.
        sbpBindingService.createSession(
                tokenId,
                verificationId,
                guess,
                method
        ).onSuccess(
                new GuessResultHandler(completion)
        ).onFailure(
                new GuessFailureHandler(completion)
        );
    }

    @Override
    public void cancel() {
        // Resetting sbpBindCompletion lets the next loadOrder start even if the cancelled one
        // never reports back; cardBindCompletion is left as it is.
        bindingModel.bindingService.cancel();
        sbpBindingService.cancel();
        sbpBindCompletion = null;
    }

    @Override
    public void loadOrder(
            @NotNull String redirectUrl,
            @NotNull ResultCallback<PaymentAction, PaymentError> completion) {

        // Example: a second loadOrder before the first finishes gets internalSdkError on its own
        // completion, and the first flow's stored callback stays in place.
        if (sbpBindCompletion != null) {
            PaymentError error = PaymentError.FACTORY.internalSdkError(
                    "Failed to bind sbp token. \"bindSbpTokenCompletion\" is not null"
            );
            completion.onError(error);
            return;
        }
        // Stored before resumePayment starts, so any loadOrder made while the service is running
        // is already rejected.
        sbpBindCompletion = completion;
        cardFlow = false;
        // Wraps the caller's callback so the terminal result clears the guard before being
        // forwarded.
        ResultCallback<PaymentAction, PaymentError> finalCompletion =
                new ResultCallback<PaymentAction, PaymentError>() {
                    @Override
                    public void onSuccess(@NotNull PaymentAction value) {
                        // The identity check clears the field only if it still holds this call's
                        // callback; after cancel and a newer loadOrder, the newer flow's guard is
                        // left alone.
                        if (sbpBindCompletion == completion) {
                            sbpBindCompletion = null;
                        }
                        completion.onSuccess(value);
                    }

                    @Override
                    public void onError(@NotNull PaymentError error) {
                        if (sbpBindCompletion == completion) {
                            sbpBindCompletion = null;
                        }
                        completion.onError(error);
                    }
                };
        // The StringCallback gets the redirect URL to show, while the onSuccess and onFailure
        // handlers get finalCompletion, so only the terminal result releases the guard.
        sbpBindingService.resumePayment(
                redirectUrl,
                new StringCallback() {
                    @Override
                    public void deliver(@NotNull String redirectUrl) {
                        // The same completion can get onSuccess twice: first ShowSbpAction for
                        // this redirect, later NoneAction from the success handler.
                        PaymentMappersKt.runOnMainThread(() -> {
                            // Uses the raw completion rather than finalCompletion, so this
                            // intermediate ShowSbpAction does not clear sbpBindCompletion.
                            completion.onSuccess(
                                    new ShowSbpAction(Uri.parse(redirectUrl))
                            );
                            return Unit.INSTANCE;
                        });
                    }
                }
        ).onSuccess(
                new BindSbpResultSuccessHandler(finalCompletion)
        ).onFailure(
                new SbpBindResultFailureHandler(finalCompletion)
        );
    }

    @Override
    public void bindCardWithVerify(@NotNull ResultCallback<BoundCard, PaymentError> completion) {
        // Same guard pattern as loadOrder, keyed on cardBindCompletion instead.
        if (cardBindCompletion != null) {
            PaymentError error = PaymentError.FACTORY.internalSdkError(
                    "Failed to bind card. \"bindCompletion\" is not null"
            );
            completion.onError(error);
            return;
        }
        cardBindCompletion = completion;
        cardFlow = true;

        // No service call is made here; after recording the callback and flag the method just
        // calls callbacks.onFailure().
        callbacks.onFailure();
    }

    @Override
    public void loadBanksBy(
            @NotNull ValueString cardId,
            @NotNull ResultCallback<BoundCard, PaymentError> completion) {

        // One CardBindingCallback is shared by the listener, the success handler and the failure
        // handler, so each event these forward goes through its onSuccess or onError.
        CardBindingCallback cardBindingCallback = new CardBindingCallback(
                callbacks,
                completion
        );
        // The listener reports start as EmptyAction and a redirect as Challenge3dsAction;
        // CardBindSuccessHandler delivers the final NoneAction and ThreeDsFailureHandler delivers
        // errors.
        bindingModel.bindingService.submitPayment(
                cardId.getValue(),
                new BindingModel.BindingUriListener(cardBindingCallback)
        ).onSuccess(
                new CardBindSuccessHandler(cardBindingCallback)
        ).onFailure(
                new ThreeDsFailureHandler(cardBindingCallback)
        );
    }

    /**
     * Adapts the ThreeDsAction events of one bind to the WebView callbacks and the caller's
     * BoundCard callback.
     */
    public static final class CardBindingCallback implements ResultCallback<ThreeDsAction, PaymentError> {
        public final WebViewCallbacks callbacks;
        public final ResultCallback<BoundCard, PaymentError> completion;

        public CardBindingCallback(
                @NotNull WebViewCallbacks callbacks,
                @NotNull ResultCallback<BoundCard, PaymentError> completion) {

            this.callbacks = callbacks;
            this.completion = completion;
        }

        @Override
        public void onError(@NotNull PaymentError error) {
            completion.onError(error);
        }

        @Override
        public void onSuccess(@NotNull ThreeDsAction value) {
            // Example: a Challenge3dsAction opens its URL via onRedirect, EmptyAction calls
            // onSuccess on the WebView callbacks, and NoneAction hands its BoundCard to
            // completion; any other ThreeDsAction is dropped with no call.
            if (value instanceof Challenge3dsAction) {
                this.callbacks.onRedirect(Uri.parse(((Challenge3dsAction) value).getUrl()));
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(value, EmptyAction.INSTANCE)) {
                this.callbacks.onSuccess();
            } else if (value instanceof NoneAction) {
                this.completion.onSuccess(((NoneAction) value).getBoundCard());
            }
        }
    }
}
