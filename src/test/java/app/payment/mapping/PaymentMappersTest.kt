/*
 * Checks two mappers into the payment kit's models. CardValidationParams.toRequestConfig validates
 * BIN ranges and the expiration month and builds card validators from them. awaitResult turns a
 * promise into a Result within a timeout. Invalid params surface as InvalidArgumentSdkException
 * with a fixed message.
 */
package app.payment.mapping

import android.app.Application
import app.json.EvaluationException
import app.json.Flows
import app.payment.flow2.InvalidArgumentSdkException
import app.payment.flow2.PaymentResult
import app.payment.flow2.StringValue3
import app.payment.model.CardValidationParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import payment.model.ExpirationDate
import payment.model.ExtraParams
import payment.model.PaymentError
import payment.model.Result

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentMappersTest {

    /**
     * Builds params from BIN range pairs plus the message for refused cards. The year 2031 is set
     * only together with a month, so a null month leaves both out.
     */
    private fun params(pairs: List<Pair<String, String>>?, month: Int? = null) =
        CardValidationParams(ExtraParams(pairs, "Card is not accepted"), ExpirationDate(month, if (month == null) null else 2031, null, false))

    /**
     * Passes only if toRequestConfig throws InvalidArgumentSdkException with exactly this message;
     * returning normally fails the test.
     */
    private fun rejects(params: CardValidationParams, message: String) {
        try {
            params.toRequestConfig()
            fail("expected InvalidArgumentSdkException")
        } catch (e: InvalidArgumentSdkException) {
            assertEquals(message, e.message)
        }
    }

    @Test
    fun binRangesMustBeEightDigitsInOrderAndMonthsInTheYear() {
        // A seven-digit lower bound and an upper bound containing a letter both count as a BIN
        // that is not eight digits.
        rejects(params(listOf("2200000" to "22049999")), "Card BIN must contain exactly 8 digits")
        rejects(params(listOf("22000000" to "2204999x")), "Card BIN must contain exactly 8 digits")
        // A range whose upper bound lies below its lower bound is reported as upper < lower.
        rejects(params(listOf("22050000" to "22049999")), "Invalid range specified: 22049999 < 22050000")
        rejects(params(null, month = 13), "Invalid month specified: 13")

        // A number inside an accepted range passes; one outside it gets the range's label.
        val validators = params(listOf("22000000" to "22049999", "40000000" to "40000000"), month = 12).toRequestConfig()
        assertNull(validators.numberValidator.validate(StringValue3("2200000000000004")))
        // A number outside every range gets the ExtraParams message, while a number inside one
        // makes validate return null.
        assertEquals("Card is not accepted", validators.numberValidator.validate(StringValue3("4111111111111111"))?.message)
    }

    @Test
    fun awaitResultGivesTheValueOrThePaymentError() {
        val ok = Flows.resolve(5).awaitResult(1000)
        assertEquals(5, (ok as Result.Success<Int>).value)

        // A rejected promise becomes a Failure whose PaymentError message keeps the text of the
        // original exception.
        val failed = Flows.reject<Int>(EvaluationException("socket closed", null)).awaitResult(1000)
        val error: PaymentError = (failed as Result.Failure<Int>).error
        assertNotNull(error)
        assertTrue(error.message!!.contains("socket closed"))
    }
}
