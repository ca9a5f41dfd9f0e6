/*
 * Provides a use-case base that exposes errors as mapped ErrorCode events and a loading flag for
 * observers. Callers route a Throwable through emitError, which maps it and pushes it to
 * errorChannel, while a LoadingScope keeps loadingState true for as long as it stays open.
 */
package com.yandex.passport.internal.usecase

import app.usecase.ResultUseCase
import com.yandex.passport.internal.ui.ErrorCode
import com.yandex.passport.internal.ui.ErrorMapper
import java.io.Closeable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

internal abstract class BaseUseCase<TParams : Any, TResult : Any>(
    dispatcher: CoroutineDispatcher
) : ResultUseCase<TParams, TResult>(dispatcher) {
    /**
     * With no replay or buffer, emit suspends until every current subscriber takes the code, and a
     * code emitted while nobody collects is dropped.
     */
    val errorChannel = MutableSharedFlow<ErrorCode>()
    /**
     * Starts false and is flipped only by LoadingScope creation and close.
     */
    val loadingState = MutableStateFlow(false)

    /** [errorChannel] under the name some use cases emit to. */
    val errorCodeEvents: MutableSharedFlow<ErrorCode>
        get() = errorChannel

    suspend fun emitError(
        errorMapper: ErrorMapper,
        e: Throwable
    ) {
        // The mapper decides the code, so equal exceptions give equal codes under one mapper.
        val errorCode = errorMapper.exceptionToErrorCode(e)
        errorChannel.emit(errorCode)
    }

    /** [emitError] called on the mapper. */
    @JvmName("emitErrorThrough")
    suspend fun ErrorMapper.emitError(e: Throwable) = emitError(this, e)

    /** Keeps [loadingState] set to true until closed. */
    inner class LoadingScope : Closeable {
        // The flag is raised as soon as the scope is constructed, before any guarded work starts.
        init {
            loadingState.value = true
        }

        // Sets false unconditionally; closing via use also resets the flag when the guarded block
        // throws.
        override fun close() {
            loadingState.value = false
        }
    }
}
