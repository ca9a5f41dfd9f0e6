package com.yandex.passport.internal.autologin

import android.content.Context
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.CredentialRequest
import com.google.android.gms.common.api.GoogleApiClient
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

/**
 * Reads the login and password saved in Smart Lock, blocking the calling thread: the Play Services
 * client is connected ([ConnectionLatchCallbacks] releases the wait), then the saved credential is
 * requested ([CredentialResultCallback] keeps it when it has both an id and a password).
 */
class SmartLockCredentialReader(private val context: Context) {

    /**
     * The saved credential, or null when there is none, the client did not connect, or either step
     * took longer than [timeoutSeconds].
     */
    @Suppress("DEPRECATION")
    fun readCredential(timeoutSeconds: Long): Credential? {
        val connected = CountDownLatch(1)
        val client = GoogleApiClient.Builder(context)
            .addConnectionCallbacks(ConnectionLatchCallbacks(this, connected))
            .addApi(Auth.CREDENTIALS_API)
            .build()
        client.connect()
        try {
            connected.await(timeoutSeconds, TimeUnit.SECONDS)
            if (!client.isConnected) return null
            val credentialRef = AtomicReference<Credential>()
            val answered = CountDownLatch(1)
            val request = CredentialRequest.Builder().setPasswordLoginSupported(true).build()
            Auth.CredentialsApi.request(client, request)
                .setResultCallback(CredentialResultCallback(credentialRef, answered))
            answered.await(timeoutSeconds, TimeUnit.SECONDS)
            return credentialRef.get()
        } finally {
            client.disconnect()
        }
    }
}
