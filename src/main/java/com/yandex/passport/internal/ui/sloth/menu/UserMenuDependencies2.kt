/*
 * Bundles the Activity and the shared helpers that UserMenuSloth copies into SlothDependencies
 * when it builds the screen; it holds read-only references and does no work itself.
 */
package com.yandex.passport.internal.ui.sloth.menu

import android.app.Activity
import com.yandex.passport.common.coroutine.CoroutineScopes
import com.yandex.passport.internal.ui.bouncer.model.SlothNetworkStatus
import com.yandex.passport.internal.ui.sloth.DebugInformationDelegate
import com.yandex.passport.internal.ui.sloth.SlothStringRepository

internal class UserMenuDependencies2(
	val activity: Activity,
	val stringRepository: SlothStringRepository,
	val coroutineScopes: CoroutineScopes,
	val orientationLocker: UserMenuUiDependencies,
	val debugInformationDelegate: DebugInformationDelegate,
	val slothNetworkStatus: SlothNetworkStatus,
)
