package com.yandex.passport.internal.ui.domik;

import android.content.Intent;

import com.yandex.passport.internal.ui.util.TypedObserver;

/**
 * Finishes the activity with RESULT_OK (-1) and the emitted arguments as extras.
 */
public final class FinishWithResultListener implements TypedObserver {
    public final DomikActivity activity;

    public FinishWithResultListener(DomikActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        // A null value throws NullPointerException at toBundle().
        DomikArguments result = (DomikArguments) obj;
        Intent intent = new Intent();
        intent.putExtras(result.toBundle());
        activity.setResult(-1, intent);
        activity.finish();
    }
}
