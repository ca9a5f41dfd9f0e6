/*
 * Wraps a single PaymentRouter and rejects a null one at construction with a Kotlin null check.
 */
package app.payment.webview;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityHolder {
    public final PaymentRouter activity;

    public ActivityHolder(PaymentRouter activity2) {
        Intrinsics.checkNotNullParameter(activity2, "activity");
        this.activity = activity2;
    }
}
