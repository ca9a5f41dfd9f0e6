/*
 * Drives a payment session. The constructor starts the session and keeps the resulting promise.
 * startPayment chains onto that promise, so the card is linked only after the session state
 * arrives. Other steps, such as PaymentResponseHandler2 and SavedCardsRequest, reach
 * billingProcessing through this controller.
 */
package app.payment.flow2;

import app.json.Promise;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PaymentController {
    public final PaymentApi2 billingProcessing;
    public final BindingMarker fallbackLoader;
    public final BindingMarker loader;
    public final PaymentMethodDecorator paymentMethodsDecorator;
    /**
     * Not final, so the session promise can be replaced; startPayment reads it at call time.
     */
    public Promise<PaymentSessionState> paymentMethods;

    /**
     * loader and fallbackLoader are not null-checked, unlike the other reference arguments.
     */
    public PaymentController(PaymentApi2 billingProcessing2, BindingMarker loader2, BindingMarker fallbackLoader2, PaymentMethodDecorator paymentMethodsDecorator2, PaymentParams2 initializationParams, boolean forceNew) {
        Intrinsics.checkNotNullParameter(billingProcessing2, "billingProcessing");
        Intrinsics.checkNotNullParameter(paymentMethodsDecorator2, "paymentMethodsDecorator");
        Intrinsics.checkNotNullParameter(initializationParams, "initializationParams");
        this.billingProcessing = billingProcessing2;
        this.loader = loader2;
        this.fallbackLoader = null;
        this.paymentMethodsDecorator = paymentMethodsDecorator2;
        // A session is started in the constructor, so creating a controller starts the payment
        // flow. The cast requires billingProcessing to be an AccountsUpdater, otherwise it throws
        // ClassCastException.
        this.paymentMethods = ((AccountsUpdater) billingProcessing2).initiatePayment(initializationParams, forceNew);
    }

    @NotNull
    public Promise<PaymentStatus2> startPayment(@NotNull String methodId, @NotNull String cvn, @Nullable String email, @NotNull PaymentListener callback) {
        Intrinsics.checkNotNullParameter(methodId, "methodId");
        Intrinsics.checkNotNullParameter(cvn, "cvn");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Runs the payment once the payment methods have been loaded
        final class StartPaymentStep extends Lambda<Promise<PaymentStatus2>> implements Function1<PaymentSessionState, Promise<PaymentStatus2>> {
            StartPaymentStep() {
                super(1);
            }

            @NotNull
            public Promise<PaymentStatus2> invoke(@NotNull PaymentSessionState response) {
                Intrinsics.checkNotNullParameter(response, "response");
                // The session state is not used; methodId, cvn, email and callback are captured
                // from startPayment and passed straight to linkCard.
                return PaymentController.this.billingProcessing.linkCard(methodId, cvn, email, callback);
            }
        }
        // Each startPayment call chains a new step onto the same session promise, so the session
        // is started once and reused across payment attempts.
        return this.paymentMethods.flatMap(new StartPaymentStep());
    }
}
