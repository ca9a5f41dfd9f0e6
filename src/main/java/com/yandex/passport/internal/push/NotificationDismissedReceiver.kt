package com.yandex.passport.internal.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Hears that the user swiped a passport notification away, and reports it off the main thread;
 * the report finishes the pending broadcast.
 */
class NotificationDismissedReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        Thread(PushReportRunnable(intent, goAsync())).start()
    }
}
