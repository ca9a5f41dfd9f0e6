/*
 * Gathers the activity-scoped services the sloth UI needs. It packs them, together with a
 * caller-supplied WishConsumer, into a SlothDependencies object. Every value except the wish
 * consumer is fixed at construction, so each result shares the same instances.
 */
package com.yandex.passport.internal.ui.sloth

import android.app.Activity
import com.yandex.passport.common.coroutine.CoroutineScopes
import com.yandex.passport.internal.ui.bouncer.model.SlothNetworkStatus
import com.yandex.passport.sloth.ui.dependencies.SlothDependencies
import com.yandex.passport.sloth.ui.dependencies.WishConsumer

internal class SlothUiDependencies(
    private val activity: Activity,
    private val stringRepository: SlothStringRepository,
    private val coroutineScopes: CoroutineScopes,
    private val orientationLocker: OrientationLocker,
    private val debugInformationDelegate: DebugInformationDelegate,
    private val slothNetworkStatus: SlothNetworkStatus,
) {
    /**
     * Can be called repeatedly. Only wishConsumer differs between results, and the activity passed
     * along is always the one given to this holder.
     */
    fun createDependencies(
        wishConsumer: WishConsumer,
    ): SlothDependencies = SlothDependencies(
        activity = activity,
        stringRepository = stringRepository,
        wishConsumer = wishConsumer,
        orientationLocker = orientationLocker,
        coroutineScopes = coroutineScopes,
        debugInformationDelegate = debugInformationDelegate,
        slothNetworkStatus = slothNetworkStatus
    )
}
