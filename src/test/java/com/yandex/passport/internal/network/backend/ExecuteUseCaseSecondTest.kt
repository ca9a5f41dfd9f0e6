package com.yandex.passport.internal.network.backend

import app.bradenix.coroutines.executeBlocking
import app.usecase.UseCase
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class ExecuteUseCaseSecondTest {

    private class ParseUseCase : UseCase<String, Result<Int>>(Dispatchers.Unconfined) {
        override suspend fun doExecute(params: String): Result<Int> = runCatching { params.toInt() }
    }

    /**
     * The blocking tasks cast what the block returns to the request's value and catch what it
     * throws, so a failed Result must come out as its exception.
     */
    @Test
    fun blockingTaskGetsTheValueOrTheFailureThrown() {
        assertEquals(42, executeBlocking(null, ExecuteUseCaseSecond(ParseUseCase(), "42", null), 1, null))
        assertThrows(NumberFormatException::class.java) {
            executeBlocking(null, ExecuteUseCaseSecond(ParseUseCase(), "x", null), 1, null)
        }
    }
}
