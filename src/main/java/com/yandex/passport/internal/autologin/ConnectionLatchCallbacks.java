/*
 * Connection callbacks that release a CountDownLatch. Both a successful connection and a
 * suspension log a message and count the latch down, so a thread waiting on the connection wakes
 * in either case.
 */
package com.yandex.passport.internal.autologin;

import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;
import com.yandex.passport.legacy.LegacyLogger;

import java.util.concurrent.CountDownLatch;

public class ConnectionLatchCallbacks implements GoogleApiClient.ConnectionCallbacks {
    public final CountDownLatch latch;

    public ConnectionLatchCallbacks(SmartLockCredentialReader reader, CountDownLatch latch) {
        this.latch = latch;
    }

    @Override
    public void onConnected(Bundle bundle) {
        LegacyLogger.log("onConnected");
        this.latch.countDown();
    }

    @Override
    public void onConnectionSuspended(int i) {
        LegacyLogger.log("onConnectionSuspended");
        this.latch.countDown();
    }
}
