/*
 * Decorates a payment result with readiness information. decorate copies the incoming result into
 * a builder; when the result asks for readiness, it runs an availability check through the held
 * checker, and ReadinessMapper writes the Boolean outcome into the builder before building.
 * Otherwise the builder is built straight away and no check runs.
 */
package payment.model;

import app.json.Flows;
import app.json.Promise;
import app.pay.googlepay.wrapper.AvailabilityCheckPromise;
import app.pay.googlepay.wrapper.GooglePayClient;
import app.payment.flow2.PaymentMethodDecorator;
import app.payment.flow2.PaymentResult;
import app.payment.flow2.PaymentResultBuilder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PaymentReadinessProvider implements PaymentMethodDecorator {
    public final GooglePayClient.GooglePayClientHolder availabilityChecker;

    public PaymentReadinessProvider(GooglePayClient.GooglePayClientHolder googleAvailabilityChecker) {
        Intrinsics.checkNotNullParameter(googleAvailabilityChecker, "googleAvailabilityChecker");
        this.availabilityChecker = googleAvailabilityChecker;
    }

    @Override
    public Promise<PaymentResult> decorate(PaymentResult methods) {
        Intrinsics.checkNotNullParameter(methods, "methods");
        PaymentResultBuilder pr = methods.toBuilder();
        if (methods.forceUpdate) {
            // Carries the force-update flag over onto the builder explicitly.
            pr.forceUpdate = true;
        }

        Promise<PaymentResult> promise;
        if (methods.needsReadiness) {
            promise = Flows.fromPromise(new AvailabilityCheckPromise(availabilityChecker)).map(new ReadinessMapper(pr));
        } else {
            promise = Flows.just(pr.build());
        }

        return promise;
    }

    /**
     * Mutates the builder it was given, so each decorate call creates its own mapper and builder.
     */
    private static final class ReadinessMapper extends Lambda implements Function1 {
        private final PaymentResultBuilder builder;

        ReadinessMapper(PaymentResultBuilder builder) {
            super(1);
            this.builder = builder;
        }

        @Override
        public Object invoke(Object value) {
            // Expects the check to yield a Boolean; the cast fails for any other type.
            builder.ready = (Boolean) value;
            return builder.build();
        }
    }
}
