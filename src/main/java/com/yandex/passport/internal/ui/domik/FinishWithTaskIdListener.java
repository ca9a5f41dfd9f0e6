/*
 * Finishes DomikActivity with result code 3, returning the observed task id string in the result
 * Intent's extras under task_id_value.
 */
package com.yandex.passport.internal.ui.domik;

import android.content.Intent;

import com.yandex.passport.internal.ui.util.TypedObserver;

import kotlin.Pair;

public final class FinishWithTaskIdListener implements TypedObserver {
    public final DomikActivity activity;

    public FinishWithTaskIdListener(DomikActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        String taskId = (String) obj;
        Intent intent = new Intent();
        // bundleOf builds a one-entry Bundle from the pair, and putExtras then copies that entry
        // into the Intent.
        intent.putExtras(androidx.core.os.BundleKt.bundleOf(new Pair<>("task_id_value", taskId)));
        activity.setResult(3, intent);
        activity.finish();
    }
}
