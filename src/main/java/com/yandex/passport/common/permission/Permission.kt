package com.yandex.passport.common.permission

import android.Manifest

/**
 * The Android permissions the SDK asks about, each with its manifest name.
 */
enum class Permission(val permissionString: String) {
    WAKE_LOCK(Manifest.permission.WAKE_LOCK),
}
