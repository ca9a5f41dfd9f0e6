/*
 * Subclasses supply call(); the companion owns the shared pool that AsyncTask and TaskRunner
 * submit to, and its three Runnable helpers all go through AsyncTask.executeAsync.
 */
package com.yandex.passport.legacy.async

import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * A computation that yields a [T] when [call]ed, run off the main thread by [TaskRunner].
 */
abstract class Task<T> {

    @Throws(Exception::class)
    abstract fun call(): T

    companion object {
        /**
         * A cached pool reuses idle threads and creates new ones on demand, with no fixed upper
         * bound.
         */
        internal val executor: ExecutorService = Executors.newCachedThreadPool()

        @JvmStatic
        fun <T> fromCallable(callable: Callable<T>): Task<T> = object : Task<T>() {
            override fun call(): T = callable.call()
        }

        @JvmStatic
        fun executeAsync(runnable: Runnable): AsyncTask = AsyncTask.executeAsync(runnable)

        @JvmStatic
        fun runAsync(runnable: Runnable): AsyncTask = AsyncTask.executeAsync(runnable)

        @JvmStatic
        fun fromRunnable(runnable: Runnable): AsyncTask = AsyncTask.executeAsync(runnable)
    }
}
