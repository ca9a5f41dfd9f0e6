/*
 * Resolves analytics identifiers for the device, preferring AppMetrica startup identifiers and
 * otherwise using ANDROID_ID. The init block starts a background job that asks Metrica up to five
 * times, waiting AnalyticsConstants.timeout after each failed attempt. It completes a shared
 * CompletableDeferred with the first result that has both ids, or with the ANDROID_ID value once
 * the attempts run out. Readers either suspend on that deferred with their own timeout or check it
 * without waiting, and both read ANDROID_ID while it is unfinished. Metrica's callback interface
 * is bridged into coroutines through a cancellable continuation.
 */
package com.yandex.passport.common.analytics

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import app.logging.Log2
import app.logging.LogLevel2
import app.time.Duration
import com.yandex.metrica.IIdentifierCallback
import com.yandex.metrica.YandexMetricaInternal
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.coroutine.CoroutineScopes
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume

/**
 * Предоставитель [AnalyticalIdentifiers], получаемых через Яндекс Метрику.
 */
class AnalyticalIdentifiersProvider(
    applicationContext: Context,
    coroutineScopes: CoroutineScopes,
    coroutineDispatchers: CoroutineDispatchers
) {

    private val context = applicationContext
    private val coroutineDispatchers = coroutineDispatchers
    private val scope: CoroutineScope = CoroutineScope(coroutineScopes.getContext())
    /**
     * Completed only by the init job; both public getters read it, so every caller sees the same
     * resolved value once it exists.
     */
    private val identifiers = CompletableDeferred<AnalyticalIdentifiers>()

    init {
        // With a 10-second delay after each of the five failures, the ANDROID_ID fallback is
        // reached after about 50 seconds plus however long the Metrica requests take.
        scope.launch {
            // до 5 попыток получить оба идентификатора из Метрики, иначе - DeviceId из ANDROID_ID
            repeat(5) {
                val getIdentifierResult =
                    withContext(coroutineDispatchers.io) {
                        requestIdentifierFromMetrica()
                    }

                // A result with a deviceId but no uuid counts as a failed attempt here, even
                // though the callback resumes with it as a non-null object.
                if (getIdentifierResult?.deviceId != null && getIdentifierResult.uuid != null) {
                    identifiers.complete(getIdentifierResult)
                    return@launch
                }

                delay(AnalyticsConstants.timeout.millis)
            }

            identifiers.complete(readAndroidIdIdentifier())
        }
    }

    /**
     * Получение [AnalyticalIdentifiers] с ожиданием ответа.
     *
     * @param[timeout] Таймаут ожидания идентификаторов. Если по нему идентификаторы не получены, возвращается DeviceId из ANDROID_ID.
     */
    suspend fun getAnalyticalIdentifiers(timeout: Duration): AnalyticalIdentifiers {
        // The timeout bounds only this caller's wait; the background job keeps running, so a later
        // call may still get the Metrica identifiers.
        return withTimeoutOrNull(timeout.millis) {
            identifiers.await()
        } ?: readAndroidIdIdentifier()
    }

    /**
     * Получение текущих [AnalyticalIdentifiers] без блокировки вызывающего потока.
     *
     * Если идентификаторы ещё не готовы, возвращается DeviceId из ANDROID_ID.
     */
    fun getCurrentIdentifiers(): AnalyticalIdentifiers {
        // читаем только если Deferred завершился без исключений, иначе - возвращаем идентификатор из ANDROID_ID
        val completedIdentifier =
            if (!identifiers.isActive && !identifiers.isCancelled && identifiers.isCompleted) {
                // The checks above leave only a normally completed deferred, for which
                // getCompleted returns the value instead of throwing.
                identifiers.getCompleted()
            } else {
                null
            }

        return completedIdentifier ?: readAndroidIdIdentifier()
    }

    @SuppressLint("HardwareIds")
    internal fun readAndroidIdIdentifier(): AnalyticalIdentifiers {
        // ANDROID_ID may be null, and a blank value is also turned into null, so deviceId here is
        // either non-blank or null.
        val androidId: String? = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

        return AnalyticalIdentifiers(
            deviceId = androidId?.ifBlank { null },
            uuid = null
        )
    }

    /**
     * Запрос идентификаторов AppMetrica из SDK [YandexMetricaInternal].
     *
     * @return Идентификаторы AppMetrica или null, если идентификаторы не получены по какой-либо причине.
     */
    private suspend fun requestIdentifierFromMetrica(): AnalyticalIdentifiers? {
        // The callback resumes this continuation once, and its isActive checks stop a second
        // resume or a resume after cancellation.
        return suspendCancellableCoroutine { continuation ->
            YandexMetricaInternal.requestStartupIdentifiers(context, StartupIdentifiersCallback(continuation))
        }
    }

    private class StartupIdentifiersCallback(
        private val continuation: CancellableContinuation<AnalyticalIdentifiers?>
    ) : IIdentifierCallback {

        override fun onReceive(map: MutableMap<String, String>) {
            if (continuation.isActive) {
                val deviceId = map["yandex_mobile_metrica_device_id"]
                val uuid = map["yandex_mobile_metrica_uuid"]

                if (Log2.isEnabled()) Log2.log(LogLevel2.DEBUG, tag = null, message = "Metrica requestStartupIdentifiers onReceive, deviceId=$deviceId, uuid=$uuid")

                if (deviceId != null) {
                    // Blank values become null, so a blank device id still yields a non-null
                    // result whose deviceId is null, which the init loop treats as a failure.
                    continuation.resume(AnalyticalIdentifiers(deviceId.ifBlank { null }, uuid?.ifBlank { null }))
                } else {
                    if (Log2.isEnabled()) Log2.log(LogLevel2.ERROR, tag = null, message = "Metrica requestStartupIdentifiers: no device id got from metrica")

                    continuation.resume(null)
                }
            }
        }

        override fun onRequestError(reason: IIdentifierCallback.Reason) {
            if (Log2.isEnabled()) Log2.log(LogLevel2.ERROR, tag = null, message = "Metrica requestStartupIdentifiers onRequestError, reason=$reason")

            if (continuation.isActive) {
                continuation.resume(null)
            }
        }
    }
}
