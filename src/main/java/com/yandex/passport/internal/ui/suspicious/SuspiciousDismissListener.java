/*
 * Dismiss handler for the suspicious-enter screen that reports the OK-button secure push event and
 * then closes the activity. The event parameters are the push id and the uid as text, both taken
 * from the fragment's push payload. The reporter and the payload must be non-null, or the checks
 * throw before anything is reported or the screen closes.
 */
package com.yandex.passport.internal.ui.suspicious;

import android.view.View;

import com.yandex.passport.internal.analytics.AnalyticsEvents;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.push.AmEventPushMessage;

import java.util.Objects;

import androidx.collection.ArrayMap;

import kotlin.jvm.internal.Intrinsics;

public final class SuspiciousDismissListener implements View.OnClickListener {
    public final SuspiciousEnterFragment fragment;

    public SuspiciousDismissListener(SuspiciousEnterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        SuspiciousEnterFragment enterFragment = this.fragment;
        EventReporter2 eventReporter = enterFragment.eventReporter;
        AmEventPushMessage push = enterFragment.pushPayload;
        Objects.requireNonNull(eventReporter);
        Intrinsics.checkNotNullParameter(push, "suspiciousEnterPush");

        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("push_id", push.pushId);
        params.put("uid", String.valueOf(push.getUid()));
        eventReporter.reporter.reportEvent(AnalyticsEvents.SecurePushEvent.okButton, params);
        enterFragment.requireActivity().finish();
    }
}
