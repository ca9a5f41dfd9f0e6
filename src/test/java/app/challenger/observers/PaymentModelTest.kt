/*
 * Checks PaymentModel, which turns the outcome in a PaymentPollingHolder into state and the
 * redirects from a PaymentCallbacksHolder into uriState. An outcome or redirect can arrive before
 * or after the model is built. It also checks that the card form moves past a valid card number to
 * the details while keeping the number.
 */
package app.challenger.observers

import android.app.Application
import android.net.Uri
import android.os.Looper
import android.view.ContextThemeWrapper
import app.bradenix.coroutines.BindingMode
import app.bradenix.coroutines.CardInputView
import app.payment.flow.PaymentCallbacksHolder
import app.payment.flow.PaymentPollingHolder
import app.payment.mapping.toRequestConfig
import app.payment.model.CardValidationParams
import app.payment.view.CardFormView
import app.sdk.reflect.ResultCallback
import card.form.CardInputHolder
import card.form.ui.CardForm
import com.eldador.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import payment.card.flow.ui.RedirectContract.RedirectState
import payment.card.flow.viewmodel.PaymentViewModel
import payment.model.ExpirationDate
import payment.model.ExtraParams
import payment.model.PaymentError
import payment.model.ProcessingStatus

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentModelTest {

    /**
     * The callback ignores its results. trackCompletion wraps it, and the wrapper it returns is
     * what feeds outcomes into the polling holder.
     */
    private val noOp = object : ResultCallback<ProcessingStatus, PaymentError> {
        override fun onError(e: PaymentError) {}
        override fun onSuccess(t: ProcessingStatus) {}
    }

    @Test
    fun aPendingPollingShowsLoadingThenItsOutcome() {
        val polling = PaymentPollingHolder()
        val callback = polling.trackCompletion(noOp)
        val model = PaymentModel(PaymentCallbacksHolder(), polling)
        // A model built before any outcome starts in the Loading singleton.
        assertSame(PaymentModel.State.Loading.INSTANCE, model.state.value)

        callback.onSuccess(ProcessingStatus.WAIT_FOR_PROCESSING)
        // Idling the main looper lets any posted work run before the state is read.
        shadowOf(Looper.getMainLooper()).idle()
        val status = model.state.value as PaymentModel.State.StatusChanged
        // StatusChanged keeps the status as the enum's ordinal, not as the enum.
        assertEquals(ProcessingStatus.WAIT_FOR_PROCESSING.ordinal, status.status)
    }

    @Test
    fun anOutcomeKnownBeforeTheScreenIsShownAtOnce() {
        val polling = PaymentPollingHolder()
        val error = PaymentError.FACTORY.fromMessage("declined")
        // The outcome is recorded before the model exists. The model picks it up when it is built,
        // so the Error state is there without idling the looper.
        polling.trackCompletion(noOp).onError(error)

        val model = PaymentModel(PaymentCallbacksHolder(), polling)

        assertSame(error, (model.state.value as PaymentModel.State.Error).error)
    }

    @Test
    fun aRedirectThatCameEarlierIsReplayedAndSuccessEndsIt() {
        val holder = PaymentCallbacksHolder()
        // A redirect sent before the model is built is replayed after the looper idles. onSuccess
        // then moves uriState to Ready.
        holder.onRedirect(Uri.parse("https://bank.example/3ds"))
        val model = PaymentModel(holder, PaymentPollingHolder())
        shadowOf(Looper.getMainLooper()).idle()
        val redirect = model.uriState.value as RedirectState.Redirect
        assertEquals("https://bank.example/3ds", redirect.uri.toString())

        holder.onSuccess()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(model.uriState.value is RedirectState.Ready)
    }

    @Test
    fun nextAfterAValidCardNumberMovesOnToTheDetailsAndKeepsTheNumber() {
        // The themed context lets the form's views inflate. CardForm gets the form's binding and a
        // request config built from empty validation params.
        val form = CardFormView(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Security))
        form.cardForm = CardForm(form.viewBinding, CardValidationParams(ExtraParams.EMPTY, ExpirationDate.EMPTY).toRequestConfig(), null)
        val input = CardInputHolder(BindingMode.PayAndBind)
        val flow = PaymentViewModel()
        // bind wires the input holder to the flow's contract and renderers, and only then is the
        // view attached and the form started.
        flow.bind(input, flow.ButtonContract(), flow.RedirectRenderer(), flow.CardRenderer())
        input.attachView(form)
        form.start()

        form.viewBinding.paymentsdkPrebuiltCardNumberInput.b.c.setText("4111111111111111")
        shadowOf(Looper.getMainLooper()).idle()
        // After the valid number is typed and the looper idles, invoking the flow's backCallback
        // leaves the form in one of the two card-details states.
        flow.backCallback.invoke()

        assertTrue(form.cardForm.state in setOf(CardInputView.State.CARD_DETAILS, CardInputView.State.CARD_DETAILS_VALID))
        // Only digits are compared, so any formatting the input adds to the number does not
        // matter.
        assertEquals("4111111111111111", form.viewBinding.paymentsdkPrebuiltCardNumberInput.cardNumber.filter { it.isDigit() })
    }
}
