/*
 * Reacts to each LinkHandlingResult from the view model by storing the result's relevant accounts,
 * card Uri and mode on the activity, then starting either account selection or the sloth screen.
 * With no current account, or in AUTH_QR_WITHOUT_QR mode, account selection is launched with the
 * activity's login properties and the start is reported. Otherwise sloth params are built for the
 * current account's uid and launched, and the opening is reported with that uid, the card Uri and
 * the mode. Missing login properties or a missing reporter make it throw an uninitialized-property
 * exception.
 */
package com.yandex.passport.internal.links;

import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;

import com.yandex.passport.common.account.AccountData;
import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.report.DeeplinkReport;
import com.yandex.passport.internal.report.reporters.LinkHandlingReporter;
import com.yandex.passport.internal.report.reporters.Reporter;
import com.yandex.passport.internal.ui.util.TypedObserver;
import com.yandex.passport.sloth.data.SlothParams;
import com.yandex.passport.sloth.data.SlothParams2;

import java.util.List;

import app.bradenix.network.PassportUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class LinkHandlingObserver implements TypedObserver {
    public final LinksHandlingActivity activity;

    public LinkHandlingObserver(LinksHandlingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        LinksHandlingActivity activity = this.activity;
        LinkHandlingResult result = (LinkHandlingResult) value;
        int requestCode = LinksHandlingActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(result, "<name for destructuring parameter 0>");
        Uri cardUri = result.cardUri;
        PassportAccount currentAccount = result.currentAccount;
        List<PassportAccount> relevantAccounts = result.relevantAccounts;
        LinkHandlingMode mode = result.mode;

        // These are stored before anything is launched, so LoginResultCallback can build sloth
        // params from the same mode and report the same card Uri after the user picks an account.
        activity.relevantAccounts = relevantAccounts;
        activity.cardUri = cardUri;
        activity.mode = mode;
        // AUTH_QR_WITHOUT_QR goes to account selection even when a current account exists. For any
        // other mode, a present account skips selection.
        if (currentAccount == null || mode == LinkHandlingMode.AUTH_QR_WITHOUT_QR) {
            ActivityResultLauncher<LoginProperties> propertiesLauncher = activity.accountSelectionLauncher;
            LoginProperties loginProperties = activity.loginProperties;
            if (loginProperties != null) {
                propertiesLauncher.launch(loginProperties, null);
                LinkHandlingReporter reporter = activity.reporter;
                if (reporter != null) {
                    reporter.report(DeeplinkReport.AccountSelectionStarted.INSTANCE);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("reporter");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("loginProperties");
            throw null;
        }

        ActivityResultLauncher<SlothParams> slothLauncher = activity.slothLauncher;
        // This runs only after the null check above, so getUid is always called on a non-null
        // current account.
        SlothParams2 slothParams = activity.buildSlothParams(mode, currentAccount.getUid());
        LoginProperties loginProperties = activity.loginProperties;
        if (loginProperties != null) {
            // The filter's integer environment is converted to the common environment type that
            // SlothParams takes; the test flag is likewise converted through toCommonProperties.
            AccountData commonEnvironment = PassportUtilsKt.intToEnvironment(loginProperties.filter.environment);
            LoginProperties loginProperties2 = activity.loginProperties;
            // loginProperties is read again from the activity, so both reads must see a non-null
            // value or the method throws.
            if (loginProperties2 != null) {
                slothLauncher.launch(new SlothParams(slothParams, commonEnvironment, null, PassportUtilsKt.toCommonProperties(loginProperties2.test)), null);
                LinkHandlingReporter linkHandlingReporter = activity.reporter;
                if (linkHandlingReporter != null) {
                    // The opening is reported only after the launch call returns, using the same
                    // uid that went into the sloth params.
                    linkHandlingReporter.reportSlothOpened(currentAccount.getUid(), cardUri, mode);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("reporter");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("loginProperties");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("loginProperties");
        throw null;
    }
}
