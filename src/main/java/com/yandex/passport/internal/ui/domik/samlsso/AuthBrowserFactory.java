/*
 * Holds a context and an auth URI until asked, then turns them into a browser intent through
 * BrowserHelper; the intent depends only on the two values captured at construction.
 */
package com.yandex.passport.internal.ui.domik.samlsso;

import android.content.Context;
import android.net.Uri;

import com.yandex.passport.internal.ui.browser.BrowserHelper;
import com.yandex.passport.legacy.async.Function;

import kotlin.jvm.internal.Intrinsics;

public final class AuthBrowserFactory implements Function {
    public final Uri authUri;
    public final Context context;

    public AuthBrowserFactory(Context context2, Uri uri) {
        this.context = context2;
        this.authUri = uri;
    }

    @Override
    public final Object apply(Object obj) {
        Context context2 = this.context;
        Uri uri = this.authUri;
        Context context3 = (Context) obj;
        // Both captured values are checked first, so a null context or URI throws here before
        // BrowserHelper is reached.
        Intrinsics.checkNotNullParameter(context2, "$context");
        Intrinsics.checkNotNullParameter(uri, "$authUri");
        // Builds the browser intent for the auth URI, using the captured context
        return BrowserHelper.INSTANCE.createIntent(context2, uri);
    }
}
