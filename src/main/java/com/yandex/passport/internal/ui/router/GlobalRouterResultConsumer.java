package com.yandex.passport.internal.ui.router;

import android.app.Activity;

import androidx.activity.result.ActivityResultCallback;
import java.util.Objects;

public final class GlobalRouterResultConsumer implements ActivityResultCallback {
    public final GlobalRouterActivity activity;

    public GlobalRouterResultConsumer(GlobalRouterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object message) {
        Activity routerActivity = this.activity;
        c.e.a.c.m.a result = (c.e.a.c.m.a) message;
        Objects.requireNonNull(routerActivity);
        // Passes the received values on as this activity's result, then finishes so the caller
        // receives them.
        routerActivity.setResult(result.a_4.a, result.b);
        routerActivity.finish();
    }
}
