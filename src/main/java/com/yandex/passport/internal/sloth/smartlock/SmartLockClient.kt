package com.yandex.passport.internal.sloth.smartlock

import android.net.Uri
import l.o.b.t_2

interface SmartLockClient {
    suspend fun saveCredentials(credentials: Credentials): Boolean
    /**
     * Failures come back inside the Result rather than as a thrown exception.
     */
    suspend fun loadCredentials(): Result<Credentials>
    fun showCredentialsDialog(activity: t_2)
    data class Credentials(val username: String, val password: String?, val isFromDialog: Boolean, val profilePictureUri: Uri?)
    class SmartLockException(message: String) : Exception(message)
}
