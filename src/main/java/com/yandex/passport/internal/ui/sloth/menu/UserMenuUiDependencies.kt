/*
 * Implements OrientationLocker by returning the same NoOpCloseable.INSTANCE handle from every
 * getOrientationLock call.
 */
package com.yandex.passport.internal.ui.sloth.menu

import com.yandex.passport.common.WebCaseHandle
import com.yandex.passport.sloth.ui.dependencies.OrientationLocker

internal class UserMenuUiDependencies : OrientationLocker {
    override fun getOrientationLock(): WebCaseHandle = NoOpCloseable.INSTANCE
}
