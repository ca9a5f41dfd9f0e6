/*
 * Declares saving, loading and dialog display of a username/password record; loadCredentials
 * returns a Result, so failures arrive as values.
 */
package com.yandex.passport.internal.sloth.smartlock

import android.net.Uri
import androidx.fragment.app.FragmentActivity

interface SmartLockClient {
    suspend fun saveCredentials(credentials: Credentials): Boolean
    suspend fun loadCredentials(): Result<Credentials>
    fun showCredentialsDialog(activity: FragmentActivity)
    data class Credentials(val username: String, val password: String?, val isFromDialog: Boolean, val profilePictureUri: Uri?)
    class SmartLockException(message: String) : Exception(message)
}
