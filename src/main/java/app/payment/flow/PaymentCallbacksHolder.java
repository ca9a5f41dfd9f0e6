/*
 * Stands between the web view and a replaceable WebViewCallbacks delegate. It forwards each event
 * to the current delegate and does nothing while none is set. It remembers the last redirect URI
 * until a success clears it or a delegate change without replay drops it, so a delegate attached
 * later can still be handed that redirect.
 */
package app.payment.flow;

import android.net.Uri;
import payment.model.WebViewCallbacks;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentCallbacksHolder implements WebViewCallbacks {

    /**
     * While this is null, events are dropped; only a redirect is kept, in pendingUri.
     */
    public WebViewCallbacks delegate;

    public Uri pendingUri;

    /**
     * Bit 2 of mask marks replayPending as omitted: mask 2 forces it to false whatever was passed,
     * while mask 0 keeps the caller's value.
     */
    public static void setDelegateOrDefault$default(PaymentCallbacksHolder holder, WebViewCallbacks callbacks, boolean replayPending, int mask) {
        if ((mask & 2) != 0) {
            replayPending = false;
        }
        holder.setDelegateOrDefault(callbacks, replayPending);
    }

    /** The default-argument form above under the name the card sheet calls it by. */
    public static void setDelegateOrDefault(PaymentCallbacksHolder holder, WebViewCallbacks callbacks, boolean replayPending, int mask) {
        setDelegateOrDefault$default(holder, callbacks, replayPending, mask);
    }

    // Hands a pending redirect to the new delegate, or drops it.
    public final void setDelegateOrDefault(WebViewCallbacks webViewCallbacks, boolean replayPending) {
        this.delegate = webViewCallbacks;
        Uri uri = this.pendingUri;
        if (uri != null) {
            // With replay the URI is passed on but stays stored. With a null delegate it is kept
            // without being delivered.
            if (replayPending) {
                if (webViewCallbacks != null) {
                    webViewCallbacks.onRedirect(uri);
                }
            } else {
                // Without replay the pending redirect is forgotten, even when the new delegate is
                // null.
                this.pendingUri = null;
            }
        }
    }

    @Override
    public void onCancel() {
        WebViewCallbacks webViewCallbacks = this.delegate;
        if (webViewCallbacks != null) {
            webViewCallbacks.onCancel();
        }
    }

    @Override
    public void onFailure() {
        WebViewCallbacks webViewCallbacks = this.delegate;
        if (webViewCallbacks != null) {
            webViewCallbacks.onFailure();
        }
    }

    @Override
    public void onRedirect(Uri url) {
        Intrinsics.checkNotNullParameter(url, "url");
        // The URI is stored before forwarding, so it survives when no delegate is attached yet.
        this.pendingUri = url;
        WebViewCallbacks webViewCallbacks = this.delegate;
        if (webViewCallbacks != null) {
            webViewCallbacks.onRedirect(url);
        }
    }

    @Override
    public void onSuccess() {
        // Clearing here means a later delegate change cannot replay a redirect that has already
        // ended in success.
        this.pendingUri = null;
        WebViewCallbacks webViewCallbacks = this.delegate;
        if (webViewCallbacks != null) {
            webViewCallbacks.onSuccess();
        }
    }
}
