/*
 * A click listener that closes the WebViewFragment given at construction on every click of its
 * view; a null owner throws on click, not at construction.
 */
package app.payment.webview;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class OwnerCloseClickListener implements View.OnClickListener {
    public final WebViewFragment owner;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.close();
    }

    public OwnerCloseClickListener(WebViewFragment owner2) {

        owner = owner2;
    }
}
