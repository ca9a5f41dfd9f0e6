/*
 * Ends the global router with the result of the activity it launched. The result code value and
 * intent are copied onto the router's own result, and then the router finishes.
 */
package com.yandex.passport.internal.ui.router;

import android.app.Activity;

import androidx.activity.result.ActivityResultCallback;
import app.result.ActivityResult;
import java.util.Objects;

public final class GlobalRouterResultConsumer implements ActivityResultCallback<ActivityResult> {
    public final GlobalRouterActivity activity;

    public GlobalRouterResultConsumer(GlobalRouterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        Activity routerActivity = this.activity;
        Objects.requireNonNull(routerActivity);
        routerActivity.setResult(result.getCode().getValue(), result.getIntent());
        routerActivity.finish();
    }
}
