package com.yandex.passport.legacy.async

import java.util.concurrent.Future

/**
 * Work started on the background executor; [cancel] interrupts it and stops any delivery of its
 * outcome that has not happened yet.
 */
class AsyncTask internal constructor(private val future: Future<*>) : Canceller {

    @Volatile
    private var canceled = false

    override val isCanceled: Boolean
        get() = canceled

    override fun cancel() {
        canceled = true
        future.cancel(true)
    }

    companion object {
        @JvmStatic
        fun executeAsync(runnable: Runnable): AsyncTask = AsyncTask(Task.executor.submit(runnable))
    }
}
