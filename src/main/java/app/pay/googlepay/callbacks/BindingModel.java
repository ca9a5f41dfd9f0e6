/*
 * Holds the PaymentApi3 service used for card binding and supplies a PaymentListener that turns
 * its progress events into ThreeDsAction values for a ResultCallback. onStart becomes EmptyAction
 * and onResult becomes Challenge3dsAction carrying the redirect URL, each delivered through
 * runOnMainThread, while onError delivers nothing.
 */
package app.pay.googlepay.callbacks;

import app.json.RedirectUri;
import app.payment.flow2.ConfirmationEvent;
import app.payment.flow2.PaymentApi3;
import app.payment.flow2.PaymentListener;
import app.payment.mapping.PaymentMappersKt;
import app.sdk.reflect.ResultCallback;
import payment.model.PaymentError;
import payment.model.ThreeDsAction;
import kotlin.Unit;
import org.jetbrains.annotations.NotNull;

public final class BindingModel {
    /**
     * Public so that SbpCardBindingController can call fetchToken, submitPayment and cancel on it
     * directly.
     */
    public final PaymentApi3 bindingService;

    public BindingModel(final @NotNull PaymentApi3 bindingService) {
        this.bindingService = bindingService;
    }

    /**
     * Passed to submitPayment in loadBanksBy, where its completion is a CardBindingCallback that
     * turns EmptyAction into callbacks.onSuccess and Challenge3dsAction into callbacks.onRedirect.
     */
    public static final class BindingUriListener implements PaymentListener {
        public final ResultCallback<ThreeDsAction, PaymentError> completion;

        public BindingUriListener(@NotNull ResultCallback<ThreeDsAction, PaymentError> completion) {
            this.completion = completion;
        }

        @Override
        public void onStart() {
            PaymentMappersKt.runOnMainThread(
                    () -> {
                        completion.onSuccess(ThreeDsAction.EmptyAction.INSTANCE);
                        return Unit.INSTANCE;
                    });
        }

        @Override
        public void onResult(@NotNull RedirectUri uri) {
            PaymentMappersKt.runOnMainThread(
                    () -> {
                        completion.onSuccess(
                                new ThreeDsAction.Challenge3dsAction(uri.getUrl())
                        );
                        return Unit.INSTANCE;
                    });
        }

        /**
         * Since this sends nothing, in loadBanksBy a failed bind reaches the caller only through
         * ThreeDsFailureHandler on the service's onFailure path.
         */
        @Override
        public void onError(@NotNull ConfirmationEvent challengeInfo) {
            // Challenge info is ignored here.
        }
    }
}
