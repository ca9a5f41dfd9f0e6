/*
 * Links the callback-based permission API to a suspending wait. requestPermissions forwards to
 * ActivityCompat. onRequestPermissionsResult emits each answer into a shared flow, and
 * awaitPermissionsResult takes the first answer with its request code.
 */
package com.yandex.go.platform.di

import android.app.Activity
import androidx.core.app.ActivityCompat
import app.bradenix.network.permissions.PermissionRequestListener
import app.bradenix.network.permissions.PermissionResultDispatcher
import app.bradenix.network.permissions.PermissionsResult
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first

/**
 * Requests permissions through the activity and passes the activity's answers, as they arrive in
 * onRequestPermissionsResult, to the waiting request with the same code.
 */
class ActivityPermissionNotifier(private val activity: Activity) : PermissionRequestListener, PermissionResultDispatcher {

    /**
     * The flow keeps no replay, so a result emitted while nobody awaits it is lost. The buffer of
     * 16 lets tryEmit succeed without suspending while collectors catch up.
     */
    private val results = MutableSharedFlow<PermissionsResult>(extraBufferCapacity = 16)

    override fun requestPermissions(permissions: Array<String>, requestCode: Int) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode)
    }

    override suspend fun awaitPermissionsResult(requestCode: Int): PermissionsResult =
        results.first { it.requestCode == requestCode }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // The flag that tryEmit returns is ignored, so a result that cannot be buffered is
        // dropped.
        results.tryEmit(PermissionsResult(requestCode, permissions, grantResults))
    }
}
