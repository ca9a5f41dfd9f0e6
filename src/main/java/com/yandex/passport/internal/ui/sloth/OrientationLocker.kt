/*
 * Bridges the sloth orientation-lock dependency to the app's OrientationLock controller.
 */
package com.yandex.passport.internal.ui.sloth

import com.yandex.passport.common.WebCaseHandle
import com.yandex.passport.internal.ui.OrientationLock
import com.yandex.passport.sloth.ui.dependencies.OrientationLocker as SlothOrientationLocker

internal class OrientationLocker(
    private val orientationController: OrientationLock
) : SlothOrientationLocker {
    /**
     * Each call registers a client of type SLOTH and returns the handle that attachClient gives
     * back.
     */
    override fun getOrientationLock(): WebCaseHandle =
        orientationController.attachClient(OrientationLock.ClientType.SLOTH)
}
