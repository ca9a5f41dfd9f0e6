/*
 * On each click, calls close() on the WebViewFragment that was passed in; the owner is not
 * null-checked until the click, which then throws.
 */
package app.payment.webview;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class OwnerDismissClickListener implements View.OnClickListener {
    public final WebViewFragment owner;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.close();
    }

    public OwnerDismissClickListener(WebViewFragment owner2) {

        owner = owner2;
    }
}
