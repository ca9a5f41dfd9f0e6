/*
 * Reacts to each SAML auth result by branching on its type. A passport auth URL is loaded into the
 * fragment's web view, and a failure is logged at error level and then closes the screen. Any
 * other result type falls through with no action.
 */
package com.yandex.passport.internal.ui.domik.samlsso;

import android.net.Uri;
import android.webkit.WebView;

import app.logging.Log2;
import app.logging.LogLevel2;
import com.yandex.passport.internal.ui.util.TypedObserver;

import kotlin.jvm.internal.Intrinsics;

public final class SamlSsoResultObserver implements TypedObserver {
    public final SamlSsoFragment fragment;

    public SamlSsoResultObserver(SamlSsoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        SamlSsoFragment fragment = this.fragment;
        AuthResult authResult = (AuthResult) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(authResult, "authResult");
        if (authResult instanceof AuthResult.PassportAuthUrl) {
            Uri uri = ((AuthResult.PassportAuthUrl) authResult).uri;
            WebView webView = fragment.webView;
            // The web view is a late-set field of the fragment, so a result that arrives before it
            // is assigned throws instead of being dropped.
            if (webView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("webview");
                throw null;
            }
            webView.loadUrl(uri.toString());
        } else if (authResult instanceof AuthResult.Failure) {
            String str = ((AuthResult.Failure) authResult).reason;
            Log2 logger = Log2.INSTANCE;
            // The reason goes to the logger only when logging is enabled; the back press below
            // runs either way.
            if (logger.isEnabled()) {
                logger.log(LogLevel2.ERROR, null, str, null);
            }
            // A failed SAML auth closes the screen
            fragment.requireActivity().onBackPressed();
        }
    }
}
