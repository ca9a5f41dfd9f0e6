/*
 * A Runnable that closes the WebViewFragment given at construction; a null owner throws only when
 * the runnable runs.
 */
package app.payment.webview;

import kotlin.jvm.internal.Intrinsics;

public final class OwnerCallbackRunnable implements Runnable {
    public final WebViewFragment owner;

    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.close();
    }

    public OwnerCallbackRunnable(WebViewFragment owner2) {

        owner = owner2;
    }
}
