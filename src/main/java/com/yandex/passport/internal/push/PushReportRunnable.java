/*
 * Runs off the broadcast receiver's callback to record that a push notification was dismissed. It
 * reads the message, uid, app id and device id extras from the Intent, fetches the PushReporter
 * from the process-global component, and sends a NotificationDismiss report. Any failure is
 * swallowed and logged at most. The pending broadcast is completed in every case.
 */
package com.yandex.passport.internal.push;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import app.logging.Assertions;

import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.report.PushSubscriptionReport;
import com.yandex.passport.internal.report.reporters.PushReporter;
import com.yandex.passport.internal.di.DependencyContainer;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reports a dismissed push notification and finishes the pending broadcast.
 */
public final class PushReportRunnable implements Runnable {
    /**
     * The Intent that carries the dismissed notification's extras.
     */
    public final Intent intent;
    /**
     * Obtained by the receiver so that the broadcast can outlive onReceive; run() must finish it.
     */
    public final BroadcastReceiver.PendingResult pendingResult;

    public PushReportRunnable(Intent intent, BroadcastReceiver.PendingResult pendingResult) {
        this.intent = intent;
        this.pendingResult = pendingResult;
    }

    @Override
    public void run() {
        Intent intent = this.intent;
        try {
            // The message may be null; it is passed to the reporter without a null check.
            String message = intent.getStringExtra("notification_message");
            Uid.Companion uidCompanion = Uid.Companion;
            // The uid extra must be present and must be a Bundle. If it is missing, checkNotNull
            // throws; if it is another Parcelable, the cast throws. Both cases end in the catch
            // block, so no report is sent.
            Parcelable uidExtra = intent.getParcelableExtra("uid");
            Intrinsics.checkNotNull(uidExtra);
            Uid uid = uidCompanion.requireFromBundle((Bundle) uidExtra);
            String appId = intent.getStringExtra("app_id");
            String deviceId = intent.getStringExtra("device_id");
            // The reporter comes from the process-wide component rather than being injected,
            // because this Runnable is created directly by a receiver.
            PassportProcessGlobalComponent component = DependencyContainer.getPassportProcessGlobalComponent();
            Intrinsics.checkNotNullExpressionValue(component, "getPassportProcessGlobalComponent()");
            PushReporter pushReporter = component.getPushReporter();
            // A missing device_id or app_id throws here, and the catch below stops the dismiss
            // event from being reported.
            Intrinsics.checkNotNull(deviceId);
            Intrinsics.checkNotNull(appId);
            Objects.requireNonNull(pushReporter);
            Intrinsics.checkNotNullParameter(uid, "uid");
            Intrinsics.checkNotNullParameter(deviceId, "deviceId");
            Intrinsics.checkNotNullParameter(appId, "appId");
            pushReporter.reportPush(PushSubscriptionReport.NotificationDismiss.INSTANCE, uid, deviceId, appId, message);
        } catch (Throwable th) {
            // Log the failure only when logging is enabled
            if (Assertions.INSTANCE.isEnabled()) {
                Assertions.INSTANCE.getLogger().log("", th);
            }
        } finally {
            // This runs in finally, so the broadcast is completed even after an exception. Without
            // it, the system would treat the broadcast as still running until it timed out.
            pendingResult.finish();
        }
    }
}
