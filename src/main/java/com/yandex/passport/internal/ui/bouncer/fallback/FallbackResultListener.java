/*
 * Handles an ActivityResult for a FallbackSlab by turning it into a bouncer action on that slab.
 * The listener logs the result at debug level when logging is enabled and reports the result code
 * and any extras through the slab's reporter. It then dispatches Skip or Retry for a cancel
 * result, depending on the slab's fallback state, and forwards every other code with its data as
 * FallbackResult.
 */
package com.yandex.passport.internal.ui.bouncer.fallback;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.logging.Log2;
import app.logging.LogLevel2;

import com.yandex.passport.internal.report.BouncerReport;
import com.yandex.passport.internal.report.BundleReport;
import com.yandex.passport.internal.report.CodeItem;
import com.yandex.passport.internal.report.ReportParam;
import com.yandex.passport.internal.report.reporters.Reporter;
import com.yandex.passport.internal.ui.bouncer.ReportsKt;
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction2;
import com.yandex.passport.internal.ui.bouncer.model.BouncerUiState;

public final class FallbackResultListener implements ActivityResultCallback {

    public final FallbackSlab fallbackSlab;

    public FallbackResultListener(FallbackSlab fallbackSlab) {
        this.fallbackSlab = fallbackSlab;
    }

    @Override
    public final void onActivityResult(Object obj) {
        boolean z = false;
        FallbackSlab slab = this.fallbackSlab;
        ActivityResult result = (ActivityResult) obj;
        Log2 log2 = Log2.INSTANCE;
        if (log2.isEnabled()) {
            log2.log(LogLevel2.DEBUG, null, "activityResult: " + result, null);
        }
        Reporter reporter = slab.reporter;
        Intent data = result.getData();
        // Extras are reported as null when the result carries no Intent, so a result without data
        // still produces a report.
        ReportsKt.report(reporter, BouncerReport.FallbackReport.Result.INSTANCE, new ReportParam[]{new CodeItem(result.getResultCode()), new BundleReport(data != null ? data.getExtras() : null)});
        int i = result.getResultCode();
        // Code 0 is Activity.RESULT_CANCELED; any other code, including RESULT_OK, takes the
        // FallbackResult path below.
        if (i == 0) {
            // A cancelled fallback is skipped when it can't go back, otherwise retried
            BouncerUiState.Fallback fallback2 = slab.fallbackState;
            // A null fallback state leaves z false and so retries; only a known state whose
            // getCanGoBack() is false leads to Skip.
            if (!(fallback2 == null || fallback2.getCanGoBack()))
                z = true;
            slab.actions.dispatch(z ? BouncerAction2.Skip.INSTANCE : BouncerAction2.Retry.INSTANCE);
            return;
        }
        slab.actions.dispatch(new BouncerAction2.FallbackResult(i, result.getData()));
    }
}
