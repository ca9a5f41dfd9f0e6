/*
 * Starts the change-password flow once the user confirms on the suspicious-enter screen. It
 * reports the change-password secure push event with the push id and uid, and sets the view
 * model's loading flag. It then wraps a ChangePasswordUrlRunnable for the push's uid in an async
 * task and registers that task with the interaction as cancellable. The event reporter and push
 * payload must be non-null, or the checks throw before anything is reported.
 */
package com.yandex.passport.internal.ui.suspicious;

import com.yandex.passport.internal.analytics.AnalyticsEvents;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.interaction.ChangePasswordUrlRunnable;
import com.yandex.passport.internal.interaction.SuspiciousEnterInteraction;
import com.yandex.passport.internal.push.AmEventPushMessage;
import com.yandex.passport.legacy.async.AsyncTask;
import com.yandex.passport.legacy.async.Task;

import java.util.Objects;

import androidx.collection.ArrayMap;

import kotlin.jvm.internal.Intrinsics;

public final class SuspiciousProceedRunnable implements Runnable {

    public final SuspiciousEnterFragment fragment;

    public SuspiciousProceedRunnable(SuspiciousEnterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        SuspiciousEnterFragment enterFragment = this.fragment;
        EventReporter2 eventReporter = enterFragment.eventReporter;
        AmEventPushMessage push = enterFragment.pushPayload;
        Objects.requireNonNull(eventReporter);
        Intrinsics.checkNotNullParameter(push, "suspiciousEnterPush");

        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("push_id", push.pushId);
        params.put("uid", String.valueOf(push.getUid()));
        eventReporter.reporter.reportEvent(AnalyticsEvents.SecurePushEvent.changePassButton, params);
        SuspiciousEnterViewModel viewModel = (SuspiciousEnterViewModel) enterFragment.viewModel;
        // Loading is raised before the task is created, so observers see it before any result the
        // task can produce.
        viewModel.isLoading.setValue(Boolean.TRUE);
        SuspiciousEnterInteraction interaction = viewModel.authInteraction;
        long uid = viewModel.suspiciousEnterPush.getUid();
        Objects.requireNonNull(interaction);
        AsyncTask task = Task.fromRunnable(new ChangePasswordUrlRunnable(interaction, uid));
        Intrinsics.checkNotNullExpressionValue(task, "executeAsync {\n         \u2026)\n            }\n        }");
        // Registering the task ties its cancellation to the interaction.
        interaction.addCancellable(task);
    }
}
