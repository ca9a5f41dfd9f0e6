package com.yandex.passport.sloth.ui.dependencies

import android.app.Activity
import com.yandex.passport.common.coroutine.CoroutineScopes
import com.yandex.passport.sloth.ui.EventSource
import com.yandex.passport.sloth.ui.string.ResourceProvider

/**
 * Bundles the activity, strings, wish sink, orientation lock, coroutine scopes, debug attacher and
 * network status the UI uses.
 */
class SlothDependencies(
    val activity: Activity,
    val stringRepository: ResourceProvider,
    val wishConsumer: WishConsumer,
    val orientationLocker: OrientationLocker,
    val coroutineScopes: CoroutineScopes,
    val debugInformationDelegate: ActivityAttacher,
    val slothNetworkStatus: EventSource,
)
