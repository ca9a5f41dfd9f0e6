/*
 * Factory that builds a PaymentViewImpl inside a ContextThemeWrapper carrying a fixed theme
 * resource, so the view resolves its styles against that theme instead of the caller's.
 */
package app.bradenix.coroutines;

import android.content.Context;
import android.view.ContextThemeWrapper;

import app.payment.view.impl.PaymentViewImpl;

import kotlin.jvm.internal.Intrinsics;

/**
 * Themed payment view factory.
 */
public final class ThemedPaymentViewFactory implements PaymentViewFactory {

    public final int themeResId;

    /**
     * Constructor.
     *
     * @param themeResId Theme resource id.
     */
    public ThemedPaymentViewFactory(int themeResId) {
        this.themeResId = themeResId;
    }

    @Override
    public BasePaymentView create(Context ctx) {
        Intrinsics.checkNotNullParameter(ctx, "context");
        // A new wrapper and a new view are created on every call; nothing is cached.
        return new PaymentViewImpl(new ContextThemeWrapper(ctx, this.themeResId),
                null, 0, 6);
    }

}
