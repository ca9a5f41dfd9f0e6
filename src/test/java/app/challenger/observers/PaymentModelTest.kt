package app.challenger.observers

import android.app.Application
import android.net.Uri
import android.os.Looper
import app.payment.flow.PaymentCallbacksHolder
import app.payment.flow.PaymentPollingHolder
import app.sdk.reflect.ResultCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import payment.card.flow.ui.RedirectContract.RedirectState
import payment.model.PaymentError
import payment.model.ProcessingStatus

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentModelTest {

    private val noOp = object : ResultCallback<ProcessingStatus, PaymentError> {
        override fun onError(e: PaymentError) {}
        override fun onSuccess(t: ProcessingStatus) {}
    }

    @Test
    fun aPendingPollingShowsLoadingThenItsOutcome() {
        val polling = PaymentPollingHolder()
        val callback = polling.trackCompletion(noOp)
        val model = PaymentModel(PaymentCallbacksHolder(), polling)
        assertSame(PaymentModel.State.Loading.INSTANCE, model.state.value)

        callback.onSuccess(ProcessingStatus.WAIT_FOR_PROCESSING)
        shadowOf(Looper.getMainLooper()).idle()
        val status = model.state.value as PaymentModel.State.StatusChanged
        assertEquals(ProcessingStatus.WAIT_FOR_PROCESSING.ordinal, status.status)
    }

    @Test
    fun anOutcomeKnownBeforeTheScreenIsShownAtOnce() {
        val polling = PaymentPollingHolder()
        val error = PaymentError.FACTORY.fromMessage("declined")
        polling.trackCompletion(noOp).onError(error)

        val model = PaymentModel(PaymentCallbacksHolder(), polling)

        assertSame(error, (model.state.value as PaymentModel.State.Error).error)
    }

    @Test
    fun aRedirectThatCameEarlierIsReplayedAndSuccessEndsIt() {
        val holder = PaymentCallbacksHolder()
        holder.onRedirect(Uri.parse("https://bank.example/3ds"))
        val model = PaymentModel(holder, PaymentPollingHolder())
        shadowOf(Looper.getMainLooper()).idle()
        val redirect = model.uriState.value as RedirectState.Redirect
        assertEquals("https://bank.example/3ds", redirect.uri.toString())

        holder.onSuccess()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(model.uriState.value is RedirectState.Ready)
    }
}
