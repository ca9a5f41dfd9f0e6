/*
 * Checks how RpcMethod reads replies and arguments. parseResult returns a serializable stored
 * under "exception" as a failure, even when a value could be decoded. PerformLinkageForce reads a
 * uid pair encoded by UidPairValue and fails to build when one uid is missing.
 */
package com.yandex.passport.internal.methods

import android.app.Application
import android.os.Bundle
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.entities.Uid
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RpcMethodTest {

    @Test
    fun aStoredExceptionWinsOverTheDecodedValue() {
        val failure = IllegalArgumentException("no account")
        val reply = Bundle().apply { putSerializable("exception", failure) }
        assertSame(failure, RpcMethod.GetCurrentAccount.parseResult(reply).exceptionOrNull())

        // An empty reply has neither an exception nor an account, so the result is a success
        // holding null.
        assertEquals(Result.success(null), RpcMethod.GetCurrentAccount.parseResult(Bundle()))
    }

    @Test
    fun linkageReadsBothUidsInOrderAndNeedsBoth() {
        val first = Uid.create(Environment.PRODUCTION, 1L)
        val second = Uid.create(Environment.PRODUCTION, 2L)
        val args = Bundle().also { UidPairValue(first to second).encodeArguments(it) }
        // The pair comes back in the order it was encoded, so first and second are not swapped.
        assertEquals(first to second, RpcMethod.PerformLinkageForce(args).uidPairArgument.value)

        args.remove("second-uid")
        // With "second-uid" removed, constructing the method throws IllegalStateException, so the
        // arguments are decoded when the method is constructed.
        assertTrue(runCatching { RpcMethod.PerformLinkageForce(args) }.exceptionOrNull() is IllegalStateException)
    }
}
