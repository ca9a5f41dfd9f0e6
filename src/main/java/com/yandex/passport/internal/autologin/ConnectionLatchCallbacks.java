package com.yandex.passport.internal.autologin;

import android.os.Bundle;

import com.yandex.passport.legacy.LegacyLogger;

import java.util.concurrent.CountDownLatch;

public class ConnectionLatchCallbacks implements c.g.a.d.f.l.d.b {
    public final CountDownLatch latch;

    public ConnectionLatchCallbacks(AbProvider abProvider, CountDownLatch latch) {
        this.latch = latch;
    }

    /**
     * Connection and suspension both count down, so a waiter is released on either outcome, not
     * only on success.
     */
    @Override
    public void K(Bundle bundle) {
        LegacyLogger.log("onConnected");
        this.latch.countDown();
    }

    @Override
    public void k(int i) {
        LegacyLogger.log("onConnectionSuspended");
        this.latch.countDown();
    }
}
