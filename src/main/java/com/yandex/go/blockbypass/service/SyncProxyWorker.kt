/*
 * A WorkManager coroutine worker. When it runs, it gets the app component from the application
 * context and has the proxy controller update its config from the push. The companion's request
 * schedules it under the tag sync_proxy and requires a connected network.
 */
package com.yandex.go.blockbypass.service

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.NetworkType
import androidx.work.WorkerParameters
import app.bradenix.worker.ScheduleRequest
import app.providers.AppComponent

/**
 * Applies the proxy hosts that a push delivered: ProxyController.setHost stores them and enqueues
 * this worker, which runs once the network is up.
 */
class SyncProxyWorker(context: Context, workerParameters: WorkerParameters) : CoroutineWorker(context, workerParameters) {

    override suspend fun doWork(): Result {
        val componentHolder = applicationContext
        // require throws IllegalArgumentException when the application does not implement
        // AppComponent.Holder, so the work ends with an exception rather than a result.
        require(componentHolder is AppComponent.Holder) {
            "${applicationContext.javaClass} must implement AppComponent.Holder"
        }
        componentHolder.appComponents().bradenixFactory.proxyController.updateConfigFromPush()
        // Success is reported once updateConfigFromPush returns without throwing.
        return Result.success()
    }

    companion object {
        val name: ScheduleRequest = ScheduleRequest.create {
            workerClass = SyncProxyWorker::class.java
            tag = "sync_proxy"
            constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        }
    }
}
