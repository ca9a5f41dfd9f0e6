/*
 * Checks how MethodFilter orders and drops saved payment accounts according to the six
 * BindingFeatureFlags switches. One fixed PaymentResult of four accounts goes through decorate,
 * the returned promise is awaited, and only the account identifiers are compared. Each test
 * therefore pins both which accounts survive and the order they come out in.
 */
package app.payment.flow2

import app.json.Promise
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class MethodFilterTest {

    /**
     * Builds accounts that differ only in identifier, method type and card binding. A null
     * bankCard leaves the binding result out, while true or false wraps it in a CardBindingResult,
     * and that is all that separates bankCard from notBankCard.
     */
    private fun account(id: String, type: PaymentMethodType, bankCard: Boolean? = null) = PaymentAccount(
        id, emptyList(), "****0000", "VISA", true, BankKind.UnknownBank, null, null, null, type, null,
        bankCard?.let { CardBindingResult(it, true, null) }, null,
    )

    private val plainCard = account("card", PaymentMethodType.Card)
    private val bankCard = account("bank", PaymentMethodType.Card, bankCard = true)
    private val notBankCard = account("card-loyal", PaymentMethodType.Card, bankCard = false)
    private val sbpToken = account("sbp", PaymentMethodType.SbpToken)
    /**
     * The input lists the SBP token first and the bank card before the plain cards, so a filter
     * that kept the input order would fail the first test.
     */
    private val methods = PaymentResult(listOf(sbpToken, bankCard, plainCard, notBankCard), false, false, false, false, false)

    /**
     * Blocks for up to five seconds until the promise settles. A rejection also releases the
     * latch, so it comes back as a null value rather than as a timeout.
     */
    private fun <T> await(promise: Promise<T>): T {
        val latch = CountDownLatch(1)
        val value = AtomicReference<T>()
        promise.then({ result -> value.set(result); latch.countDown() }, { latch.countDown() })
        assertTrue("promise did not settle", latch.await(5, TimeUnit.SECONDS))
        return value.get()
    }

    private fun ids(flags: BindingFeatureFlags) = await(MethodFilter(flags).decorate(methods)).accounts.map { it.identifier }

    @Test
    fun plainCardsComeFirstThenBankCardsThenSbpTokens() {
        assertEquals(
            listOf("card", "card-loyal", "bank", "sbp"),
            ids(BindingFeatureFlags(true, false, true, true, true, true)),
        )
    }

    @Test
    fun eachDisabledGroupIsLeftOutWithoutMovingItsAccountsElsewhere() {
        // Bank cards hidden: they are not listed as plain cards either.
        assertEquals(listOf("card", "card-loyal", "sbp"), ids(BindingFeatureFlags(true, false, true, true, true, false)))
        // SBP tokens need both the SBP and the verification flag.
        assertEquals(listOf("card", "card-loyal", "bank"), ids(BindingFeatureFlags(true, false, true, false, true, true)))
        // With the first and fifth flags off, both plain cards and the SBP token are dropped and
        // only the bank card remains.
        assertEquals(listOf("bank"), ids(BindingFeatureFlags(false, false, true, true, false, true)))
    }
}
