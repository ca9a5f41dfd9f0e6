/*
 * Checks how PollingResultHandler maps a polled PaymentStatus to the pollingResult of a
 * NoneAction. success finishes the payment, and the other statuses shown keep it waiting.
 */
package app.payment.flow

import android.app.Application
import android.os.Looper
import app.payment.flow2.PaymentStatus
import app.sdk.reflect.ResultCallback
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import payment.model.PaymentError
import payment.model.ProcessingStatus

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PollingResultHandlerTest {

    private fun outcomeOf(status: String): ProcessingStatus? {
        var outcome: ProcessingStatus? = null
        PollingResultHandler(object : ResultCallback<PaymentAction, PaymentError> {
            override fun onSuccess(t: PaymentAction) {
                outcome = (t as PaymentAction.NoneAction).pollingResult
            }

            // Failing the test here makes any unexpected error route visible.
            override fun onError(e: PaymentError) {
                throw AssertionError("a polled status is never an error")
            }
        }).invoke(PaymentStatus(status, null, null))
        // Running the main looper's pending work delivers the callback before outcome is returned.
        shadowOf(Looper.getMainLooper()).idle()
        return outcome
    }

    @Test
    fun onlySuccessIsAFinishedPaymentAnyOtherStatusIsStillProcessed() {
        assertEquals(ProcessingStatus.SUCCESS, outcomeOf("success"))
        assertEquals(ProcessingStatus.WAIT_FOR_PROCESSING, outcomeOf("wait_for_notification"))
        assertEquals(ProcessingStatus.WAIT_FOR_PROCESSING, outcomeOf("in_progress"))
    }
}
