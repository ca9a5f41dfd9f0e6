/*
 * Bundles the activity and the UI's collaborators into one constructor-filled object. @JvmField
 * makes each one a final public field that Java code reads directly, without getters.
 */
package com.yandex.passport.sloth.ui.dependencies

import android.app.Activity
import com.yandex.passport.common.coroutine.CoroutineScopes
import com.yandex.passport.sloth.ui.EventSource
import com.yandex.passport.sloth.ui.string.ResourceProvider

class SlothDependencies(
    @JvmField val activity: Activity,
    @JvmField val stringRepository: ResourceProvider,
    @JvmField val wishConsumer: WishConsumer,
    @JvmField val orientationLocker: OrientationLocker,
    @JvmField val coroutineScopes: CoroutineScopes,
    @JvmField val debugInformationDelegate: ActivityAttacher,
    @JvmField val slothNetworkStatus: EventSource,
)
