/*
 * Acknowledges a push in the background by sending its id to a URL taken from the work input,
 * using the device id and network pieces from the application's AppComponent. The init block
 * obtains that component, doWork builds a gateway for each run and maps the send result to
 * success, retry or failure, and workConfig in the companion sets how the work is scheduled.
 */
package com.yandex.push.ack.domain.strategy.scheduling

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.NetworkType
import androidx.work.WorkerParameters
import app.providers.AppComponent
import app.push.ack.data.PushAckGatewayImpl
import app.bradenix.worker.ScheduleRequest
import java.util.concurrent.TimeUnit

class PushAckWorker(context: Context, workerParameters: WorkerParameters): CoroutineWorker(context, workerParameters) {
    private val appComponent: AppComponent

    /**
     * Construction fails unless the application context implements AppComponent.Holder.
     */
    init {
        val componentHolder = context.applicationContext
        if (componentHolder is AppComponent.Holder) {
            appComponent = componentHolder.appComponent
        } else {
            throw IllegalArgumentException(context.javaClass.toString() + " must implement AppComponent.Holder")
        }
    }

    override suspend fun doWork(): Result {
        // A missing push id or URL ends the work as failure, never retry.
        val pushId = inputData.getString(DATA_KEY_PUSH_ID) ?: return Result.failure()
        val url = inputData.getString(DATA_KEY_URL) ?: return Result.failure()
        val gateway = PushAckGatewayImpl(
            url = url,
            uuid = appComponent.deviceComponent.deviceId.value,
            networkComponent = appComponent.networkComponent,
            metricaDelegate = appComponent.networkConfig
        )
        val sendResult = gateway.send(pushId)
        // runAttemptCount starts at 0, so with MAX_ATTEMPTS_COUNT 3 the third failed run (2 + 1 =
        // 3) gives up, while the first two failures retry.
        return if (sendResult.isFailure && runAttemptCount + 1 >= MAX_ATTEMPTS_COUNT) {
            Result.failure()
        } else if (sendResult.isFailure) {
            Result.retry()
        } else {
            Result.success()
        }
    }

    companion object {
        private const val DATA_KEY_PUSH_ID = "DATA_KEY_PUSH_ID"
        private const val DATA_KEY_URL = "DATA_KEY_URL"
        private const val MAX_ATTEMPTS_COUNT = 3

        val workConfig: ScheduleRequest = ScheduleRequest.create {
            workerClass = PushAckWorker::class.java
            tag = "push_ask"
            delay = ScheduleRequest.Delay(10L, TimeUnit.SECONDS)
            constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            retryStrategy = ScheduleRequest.RetryStrategy(ScheduleRequest.BackoffPolicy.LINEAR, 15L, TimeUnit.SECONDS)
        }
    }
}
