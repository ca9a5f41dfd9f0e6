package com.yandex.passport.internal.flags.experiments

import android.content.Context
import com.yandex.passport.common.Clock
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.coroutine.CoroutineScopes
import com.yandex.passport.common.permission.PermissionManager

/**
 * Decides when the experiments in [experimentsHolder] are fetched anew, and has [runner] do it in
 * the background.
 */
class ExperimentsUpdater(
    private val experimentsHolder: ExperimentsHolder,
    private val clock: Clock,
    private val permissionManager: PermissionManager,
    private val runner: BackgroundRunner,
) {

    /**
     * Runs the update in the application's background scope.
     */
    open class BackgroundRunner(
        val context: Context,
        val coroutineScopes: CoroutineScopes,
        val coroutineDispatchers: CoroutineDispatchers,
    )

    /**
     * The [BackgroundRunner] under the name the component gives the update's enqueue performer.
     */
    class ExperimentNb(
        context: Context,
        coroutineScopes: CoroutineScopes,
        coroutineDispatchers: CoroutineDispatchers,
    ) : BackgroundRunner(context, coroutineScopes, coroutineDispatchers)
}
