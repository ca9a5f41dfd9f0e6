/*
 * Observes a stream of Uri values. For each one, it asks BrowserHelper for an intent that opens
 * the Uri and starts it from the owning NativeToBrowserFragment, which expects a result back.
 */
package com.yandex.passport.internal.ui.domik.native_to_browser;

import android.content.Context;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.yandex.passport.internal.ui.browser.BrowserHelper;

import kotlin.jvm.internal.Intrinsics;

public final class BrowserUriObserver implements Observer {
    public final NativeToBrowserFragment owner;

    @Override
    public final void onChanged(Object obj) {
        Fragment owner = this.owner;
        Uri uri = (Uri) obj;
        NativeToBrowserFragment.Companion companion = NativeToBrowserFragment.companion;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // requireContext throws IllegalStateException if the fragment is not attached, so a Uri
        // must only arrive while it is attached.
        Context context = owner.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        Intrinsics.checkNotNullExpressionValue(uri, "uri");
        // The browser's result returns to this fragment's activity-result callback, tagged with
        // request code 1001.
        owner.startActivityForResult(BrowserHelper.INSTANCE.createIntent(context, uri, null, true), 1001);
    }

    public BrowserUriObserver(NativeToBrowserFragment nativeToBrowserFragment) {
        this.owner = nativeToBrowserFragment;
    }
}
