package com.yandex.passport.internal.autologin;

import com.google.android.gms.auth.api.credentials.CredentialRequestResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;

import com.google.android.gms.auth.api.credentials.Credential;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Every path through onResult() ends by counting the latch down, so a thread waiting on it is released
 * even when no credential is kept; credentialRef then keeps its prior value.
 */
public final class CredentialResultCallback implements ResultCallback {
    public final AtomicReference credentialRef;
    public final CountDownLatch latch;

    public CredentialResultCallback(AtomicReference credentialRef, CountDownLatch latch) {
        this.credentialRef = credentialRef;
        this.latch = latch;
    }

    @Override
    public final void onResult(Result result) {
        AtomicReference atomicReference = this.credentialRef;
        CountDownLatch countDownLatch = this.latch;
        CredentialRequestResult requestResult = (CredentialRequestResult) result;
        // A credential is considered only when requestResult.getStatus().isSuccess() is true.
        if (requestResult.getStatus().isSuccess()) {
            Credential credential = requestResult.getCredential();
            // The credential is kept only when both of its required fields are present
            if (credential != null && credential.getId() != null && credential.getPassword() != null) {
                atomicReference.set(credential);
            }
        }
        countDownLatch.countDown();
    }
}
