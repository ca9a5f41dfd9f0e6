/*
 * Single-method source of a WebCaseHandle, obtained through getOrientationLock.
 */
package com.yandex.passport.sloth.ui.dependencies

import com.yandex.passport.common.WebCaseHandle

interface OrientationLocker {
    fun getOrientationLock(): WebCaseHandle
}
