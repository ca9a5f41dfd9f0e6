/*
 * Adapts the sloth ActivityAttacher dependency to the passport debug-info helper, passing the
 * injected DebugInfoUtil on to it.
 */
package com.yandex.passport.internal.ui.sloth

import android.app.Activity
import com.yandex.passport.internal.util.DebugInfoActivityAttacher
import com.yandex.passport.internal.util.DebugInfoUtil
import com.yandex.passport.sloth.ui.dependencies.ActivityAttacher

class DebugInformationDelegate(
    private val debugInfoUtil: DebugInfoUtil
) : ActivityAttacher {
    override fun attach(activity: Activity) {
        // A new attacher is built on each call, so nothing is kept between attachments.
        DebugInfoActivityAttacher(debugInfoUtil).attach(activity)
    }
}
