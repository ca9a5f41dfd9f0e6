/*
 * Fires a timeout callback once a fixed time has passed since the owning activity was first
 * created, and the count runs on while the activity is paused. It registers itself on the
 * activity's lifecycle. Pausing cancels the pending callback, and each resume schedules it again
 * for whatever time is left. The creation time can be restored from a saved-state Bundle, so a
 * recreated activity keeps the original deadline.
 */
package com.yandex.passport.internal.ui.autologin;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import kotlin.jvm.functions.Function0;

public class DismissHelper implements LifecycleObserver {

    /**
     * Bound to the main looper, so onTimeout runs on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            onTimeout.invoke();
        }
    };

    public final Function0 onTimeout;
    public final long timeoutMillis;

    /**
     * Milliseconds from SystemClock.elapsedRealtime, which keeps counting during deep sleep.
     */
    public long createTime;

    public DismissHelper(@NonNull AppCompatActivity owner, @Nullable Bundle savedInstanceState,
                         @NonNull Function0 onTimeout, long timeoutMillis) {
        this.onTimeout = onTimeout;
        this.timeoutMillis = timeoutMillis;

        if (savedInstanceState == null) {
            createTime = SystemClock.elapsedRealtime();
        }
        else {
            // If the bundle lacks "create_time", the countdown restarts from now.
            createTime = savedInstanceState.getLong("create_time", SystemClock.elapsedRealtime());
        }
        owner.getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        handler.removeCallbacks(timeoutRunnable);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        final long currentMillis = SystemClock.elapsedRealtime();
        final long workMillis = currentMillis - createTime;
        // Example: a timeoutMillis of 5000 with 3000 ms since creation gives a 2000 ms delay. Once
        // the time has run out the delay is zero or negative, and the callback runs without
        // waiting.
        final long delay = timeoutMillis - workMillis;
        handler.postDelayed(timeoutRunnable, delay);
    }
}
