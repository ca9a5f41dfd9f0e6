/*
 * Starts a ShowNotificationAction for the given NotificationsBuilderActivity each time the bound
 * view is clicked.
 */
package com.yandex.passport.internal.push;

import android.view.View;

import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ShowNotificationClickListener implements View.OnClickListener {
    public final NotificationsBuilderActivity activity;

    public ShowNotificationClickListener(NotificationsBuilderActivity notificationsBuilderActivity) {
        this.activity = notificationsBuilderActivity;
    }

    @Override
    public void onClick(View view) {
        NotificationsBuilderActivity notificationsBuilderActivity = this.activity;
        Intrinsics.checkNotNullParameter(notificationsBuilderActivity, "this$0");
        // Every click creates a new action and thread, so repeated clicks run the action several
        // times concurrently. The thread is started immediately, non-daemon and unnamed, with
        // default class loader, and a priority of -1 leaves the priority unset. Work done by the
        // action therefore never blocks the UI thread.
        ShowNotificationAction action = new ShowNotificationAction(notificationsBuilderActivity);
        Intrinsics.checkNotNullParameter(action, "block");
        // Runs the action on a new thread
        ThreadsKt.thread(true, false, null, null, -1, action);
    }
}
