/*
 * Handles the result of the account-selection launch for the links activity. For a LoggedIn result
 * it converts the uid and opens the sloth screen, using params built from the activity's stored
 * mode and login properties. It then reports the opening with that uid and the stored card Uri and
 * mode. Any other result finishes the activity and reports that selection was cancelled. Each
 * activity field it reads must already be set; LinkHandlingObserver sets mode and card Uri before
 * launching selection.
 */
package com.yandex.passport.internal.links;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import com.yandex.passport.api.LoginResult;
import com.yandex.passport.common.account.AccountData;
import com.yandex.passport.internal.report.DeeplinkReport;
import com.yandex.passport.internal.report.reporters.Reporter;
import com.yandex.passport.internal.report.reporters.LinkHandlingReporter;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.sloth.data.SlothParams;
import com.yandex.passport.sloth.data.SlothParams2;

import app.bradenix.network.PassportUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class LoginResultCallback implements ActivityResultCallback {
    public final LinksHandlingActivity activity;

    public LoginResultCallback(LinksHandlingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object output) {
        LinksHandlingActivity activity = this.activity;
        LoginResult result = (LoginResult) output;
        int requestCode = LinksHandlingActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (result instanceof LoginResult.LoggedIn) {
            Intrinsics.checkNotNullExpressionValue(result, "result");
            // The uid from the public LoginResult is converted to the internal Uid type that
            // buildSlothParams and the reporter take.
            Uid toUid = PassportUtilsKt.toUid(((LoginResult.LoggedIn) result).getUid());
            ActivityResultLauncher<SlothParams> slothLauncher = activity.slothLauncher;
            LinkHandlingMode linkHandlingMode = activity.mode;
            // mode was stored by LinkHandlingObserver before account selection started. A null
            // here throws instead of opening the sloth screen.
            if (linkHandlingMode != null) {
                SlothParams2 slothParams = activity.buildSlothParams(linkHandlingMode, toUid);
                LoginProperties loginProperties = activity.loginProperties;
                if (loginProperties != null) {
                    // As in LinkHandlingObserver, the filter's integer environment and the test
                    // flag are converted to the common types SlothParams expects.
                    AccountData commonEnvironment = PassportUtilsKt.intToEnvironment(loginProperties.filter.environment);
                    LoginProperties loginProperties2 = activity.loginProperties;
                    if (loginProperties2 != null) {
                        slothLauncher.launch(new SlothParams(slothParams, commonEnvironment, null, PassportUtilsKt.toCommonProperties(loginProperties2.test)), null);
                        LinkHandlingReporter linkHandlingReporter = activity.reporter;
                        if (linkHandlingReporter != null) {
                            // The card Uri is checked only after the sloth launch. A missing Uri
                            // therefore throws with the screen already launched and the opening
                            // unreported.
                            Uri uri = activity.cardUri;
                            if (uri != null) {
                                // mode is read a second time for the report, and both reads must
                                // return non-null.
                                LinkHandlingMode linkHandlingMode2 = activity.mode;
                                if (linkHandlingMode2 != null) {
                                    linkHandlingReporter.reportSlothOpened(toUid, uri, linkHandlingMode2);
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("mode");
                                    throw null;
                                }
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("cardUri");
                            throw null;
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
            Intrinsics.throwUninitializedPropertyAccessException("mode");
            throw null;
        }
        // Every result other than LoggedIn takes this path, not only an explicit cancel.
        Intrinsics.checkNotNullExpressionValue(result, "result");
        // The activity is finished before the cancel is reported. A missing reporter still throws
        // after finish has been called.
        activity.finish();
        LinkHandlingReporter reporter = activity.reporter;
        if (reporter != null) {
            reporter.report(DeeplinkReport.AccountSelectionCancelled.INSTANCE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("reporter");
            throw null;
        }
    }
}
