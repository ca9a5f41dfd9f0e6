/*
 * Click handler that defers the change-password action by posting a SuspiciousProceedRunnable
 * through a new Handler. The work then runs on a later pass of the current thread's looper instead
 * of inside the click callback.
 */
package com.yandex.passport.internal.ui.suspicious;

import android.os.Handler;
import android.view.View;

import java.util.Objects;

public final class SuspiciousClickListener implements View.OnClickListener {
    public final SuspiciousEnterFragment fragment;

    public SuspiciousClickListener(SuspiciousEnterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        SuspiciousEnterFragment enterFragment = this.fragment;
        Objects.requireNonNull(enterFragment);
        Handler handler = new Handler();
        Runnable proceed = new SuspiciousProceedRunnable(enterFragment);
        handler.post(proceed);
    }
}
