/*
 * A click listener that opens an sbp-type DetailFragment, with no other arguments, through the
 * host's fragment manager; each click creates and shows a new fragment.
 */
package app.payment.webview;

import android.view.View;

import app.payment.sdk.core.ui.FragmentLauncher;
import app.payment.sdk.core.ui.screens.details.DetailFragment;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class SbpClickListener implements View.OnClickListener {
    public final PaymentCallbacks host;

    @Override
    public final void onClick(View view) {
        // The constructor only stores the host and never checks it, so a null host throws here, on
        // click.
        PaymentCallbacks this$0 = host;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        DetailFragment fragment = new DetailFragment();
        Pair[] pairArr = new Pair[1];
        pairArr[0] = new Pair("ARG_TYPE", DetailFragment.DetailType.sbp);
        fragment.setArguments(androidx.core.os.BundleKt.bundleOf(pairArr));
        FragmentLauncher.show$default(this$0.fragmentManager, fragment, true, 0, 4, null);
    }

    public SbpClickListener(PaymentCallbacks host2) {
        this.host = host2;
    }
}
