package com.yandex.passport.legacy.async

import java.util.concurrent.Future

/** Work started on the background executor; [cancel] interrupts it. */
class AsyncTask internal constructor(private val future: Future<*>) : Canceller {

    override val isCanceled: Boolean
        get() = future.isCancelled

    override fun cancel() {
        future.cancel(true)
    }

    companion object {
        @JvmStatic
        fun executeAsync(runnable: Runnable): AsyncTask = AsyncTask(Task.executor.submit(runnable))
    }
}
