/*
 * Checks DecoratorChain, which runs its decorators one after another, each on the previous one's
 * PaymentResult, and resolves with the last output.
 */
package app.payment.flow2

import app.json.Promise
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class DecoratorChainTest {
    private val methods = PaymentResult(emptyList(), false, true, false, false, false)

    private fun <T> await(promise: Promise<T>): T {
        val latch = CountDownLatch(1)
        val value = AtomicReference<T>()
        promise.then({ result -> value.set(result); latch.countDown() }, { latch.countDown() })
        assertTrue("promise did not settle", latch.await(5, TimeUnit.SECONDS))
        // A rejection only releases the latch, so it shows up as a null result rather than an
        // exception.
        return value.get()
    }

    @Test
    fun decoratorsRunInOrderEachOnThePreviousResult() {
        // BooleanFilter(true) runs first, then BooleanFilter(false) sets logoVisible back to
        // false.
        val chain = DecoratorChain().addDecorator(BooleanFilter(true)).addDecorator(BooleanFilter(false))

        val result = await(chain.decorate(methods))

        // The later filter sees the first one's output and wins; untouched fields are copied.
        assertFalse(result.logoVisible)
        assertTrue(result.googlePayAvailable)
        assertTrue(await(DecoratorChain().addDecorator(BooleanFilter(true)).decorate(methods)).logoVisible)
    }

    @Test
    fun anEmptyChainResolvesWithTheInputUnchanged() {
        // With no decorators the very same instance comes back, not a copy.
        assertSame(methods, await(DecoratorChain().decorate(methods)))
    }
}
