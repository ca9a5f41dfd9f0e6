package com.yandex.passport.internal.autologin;

import c.g.a.d.f.l.h;
import c.g.a.d.f.l.i;

import com.google.android.gms.auth.api.credentials.Credential;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Every path through a() ends by counting the latch down, so a thread waiting on it is released
 * even when no credential is kept; credentialRef then keeps its prior value.
 */
public final class CredentialResultCallback implements i {
    public final AtomicReference credentialRef;
    public final CountDownLatch latch;

    public CredentialResultCallback(AtomicReference credentialRef, CountDownLatch latch) {
        this.credentialRef = credentialRef;
        this.latch = latch;
    }

    @Override
    public final void a(h result) {
        AtomicReference atomicReference = this.credentialRef;
        CountDownLatch countDownLatch = this.latch;
        c.g.a.d.c.a.d.b requestResult = (c.g.a.d.c.a.d.b) result;
        // A credential is considered only when requestResult.b().g() is true.
        if (requestResult.b().g()) {
            Credential credential = requestResult.a();
            // The credential is kept only when both of its required fields are present
            if (credential != null && credential.a_4 != null && credential.e != null) {
                atomicReference.set(credential);
            }
        }
        countDownLatch.countDown();
    }
}
