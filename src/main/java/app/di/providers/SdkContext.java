/*
 * Carries the application context and payment environment, both required to be non-null. As a side
 * effect, each construction installs a new XFlagsReporter as the global flag registry.
 */
package app.di.providers;

import android.content.Context;

import app.flags.FlagRegistryHolder;
import app.payment.flow2.XFlagsReporter;

import kotlin.jvm.internal.Intrinsics;

import payment.model.PaymentEnvironment;

public final class SdkContext {
    public final Context context;
    public final PaymentEnvironment environment;

    public SdkContext(Context context, PaymentEnvironment paymentEnvironment) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(paymentEnvironment, "environment");
        this.context = context;
        this.environment = paymentEnvironment;
        XFlagsReporter xFlagsReporter = new XFlagsReporter();
        Intrinsics.checkNotNullParameter(xFlagsReporter, "flagsPerfLogger");
        // The registry is assigned through the class name, so a later SdkContext replaces the
        // reporter set by an earlier one.
        FlagRegistryHolder.registry = xFlagsReporter;
    }
}
