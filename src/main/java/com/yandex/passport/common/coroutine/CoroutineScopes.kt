package com.yandex.passport.common.coroutine

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/**
 * Process-wide coroutine scopes of passport.
 */
interface CoroutineScopes {
    /** Context of the process-wide scope: a supervisor job on the main dispatcher. */
    fun getContext(): CoroutineContext

    /** Process-wide scope for background (IO) work. */
    fun ioScope(): CoroutineScope

    /** The activity's lifecycle scope where it has one, else the process-wide scope. */
    fun getScope(activity: Activity): CoroutineScope =
        (activity as? LifecycleOwner)?.lifecycleScope ?: CoroutineScope(getContext())

    /** The process-wide IO scope when [io], else the process-wide main scope. */
    fun getScope(io: Boolean): CoroutineScope = if (io) ioScope() else CoroutineScope(getContext())
}
