/*
 * A click listener that opens a general-type DetailFragment carrying a license URL, merchant info
 * and the acquirer's name, shown through the host's fragment manager. All four values are captured
 * at construction and read again on each click, and each click builds a new fragment.
 */
package app.payment.webview;

import android.view.View;

import payment.model.PaymentProvider;
import payment.model.Receipt;
import app.payment.sdk.core.ui.FragmentLauncher;
import app.payment.sdk.core.ui.screens.details.DetailFragment;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class LicenseClickListener implements View.OnClickListener {
    public final PaymentProvider acquirer;
    public final PaymentCallbacks host;
    public final String licenseUrl;
    public final Receipt merchantInfo;

    @Override
    public final void onClick(View view) {
        String $licenseUrl = licenseUrl;
        Receipt $merchantInfo = merchantInfo;
        PaymentProvider $acquirer = acquirer;
        PaymentCallbacks this$0 = host;
        // The host, URL and acquirer must be non-null or the click throws; merchantInfo is not
        // checked and may be null in the arguments.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($licenseUrl, "licenseURL");
        Intrinsics.checkNotNullParameter($acquirer, "acquirer");
        DetailFragment fragment = new DetailFragment();
        Pair[] pairArr = new Pair[4];
        pairArr[0] = new Pair("ARG_LICENSE_URL", $licenseUrl);
        pairArr[1] = new Pair("ARG_MERCHANT_INFO", $merchantInfo);
        // The acquirer is stored as its name() string, not as the object itself.
        pairArr[2] = new Pair("ARG_ACQUIRER", $acquirer.name());
        pairArr[3] = new Pair("ARG_TYPE", DetailFragment.DetailType.general);
        fragment.setArguments(androidx.core.os.BundleKt.bundleOf(pairArr));
        // The fragment is shown through the host's fragmentManager field as it stands at the time
        // of the click.
        FragmentLauncher.show$default(this$0.fragmentManager, fragment, true, 0, 4, null);
    }

    public LicenseClickListener(String licenseUrl2, Receipt merchantInfo2, PaymentProvider acquirer2, PaymentCallbacks host2) {

        this.licenseUrl = licenseUrl2;
        this.merchantInfo = merchantInfo2;
        this.acquirer = acquirer2;
        this.host = host2;
    }
}
