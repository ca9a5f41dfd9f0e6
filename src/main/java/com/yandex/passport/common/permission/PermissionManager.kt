/*
 * Checks a permission by passing the manifest name that Permission gives to
 * ContextCompat.checkSelfPermission, and answers true only for PERMISSION_GRANTED.
 */
package com.yandex.passport.common.permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * Tells whether the application holds a permission.
 */
class PermissionManager(private val context: Context) {

    fun hasPermission(permission: Permission): Boolean =
        ContextCompat.checkSelfPermission(context, permission.permissionString) == PackageManager.PERMISSION_GRANTED

    /**
     * Gives the same answer as hasPermission.
     */
    fun isGranted(permission: Permission): Boolean = hasPermission(permission)
}
