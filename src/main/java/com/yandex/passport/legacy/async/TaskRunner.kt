package com.yandex.passport.legacy.async

import android.os.Handler
import android.os.Looper

/**
 * Runs [task] on the background executor and hands its value, or what it threw, to the consumers
 * on the main thread, unless the run was cancelled first.
 */
open class TaskRunner<T>(private val task: Task<T>) {

    fun runAsync(onResult: Consumer<T>, onError: Consumer<Throwable>): AsyncTask {
        val handler = Handler(Looper.getMainLooper())
        var asyncTask: AsyncTask? = null
        val runnable = Runnable {
            val delivery = try {
                val value = task.call()
                Runnable { if (asyncTask?.isCanceled != true) onResult.accept(value) }
            } catch (e: Exception) {
                Runnable { if (asyncTask?.isCanceled != true) onError.accept(e) }
            }
            handler.post(delivery)
        }
        asyncTask = AsyncTask(Task.executor.submit(runnable))
        return asyncTask
    }

    fun subscribe(onResult: Consumer<T>, onError: Consumer<Throwable>): AsyncTask = runAsync(onResult, onError)

    fun run(onResult: Consumer<T>, onError: Consumer<Throwable>): AsyncTask = runAsync(onResult, onError)
}
