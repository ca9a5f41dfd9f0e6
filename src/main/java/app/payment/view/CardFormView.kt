package app.payment.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.bradenix.coroutines.BindingMode
import app.bradenix.coroutines.CardInputView
import app.bradenix.coroutines.CardSaveHolder
import app.bradenix.coroutines.showKeyboard
import app.payment.PaymentApi
import app.payment.flow2.BankKind
import app.payment.flow2.CardInfo
import app.payment.session.CardInputHandler
import card.form.binding.CardFormBinding
import card.form.ui.CardForm
import com.yandex.payment.sdk.ui.view.card.CardNumberInput
import com.yandex.payment.sdk.ui.view.card.CvnInput
import com.yandex.payment.sdk.ui.view.card.ExpirationDateInput
import payment.model.CardBrand

/**
 * The prebuilt card form as one view: the number, expiry and CVN inputs of [viewBinding], driven
 * by the [cardForm] its host builds over them. [submit] hands the entered card to the payment kit
 * set by [setPaymentApi].
 */
class CardFormView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), CardSaveHolder {

    val viewBinding: CardFormBinding = LinearLayout(context).let { root ->
        root.orientation = LinearLayout.VERTICAL
        CardFormBinding(
            root,
            CardNumberInput(context, null).also(root::addView),
            View(context),
            View(context),
            ImageView(context).also(root::addView),
            CvnInput(context, null),
            TextView(context),
            ExpirationDateInput(context, null),
            View(context),
        ).also { binding ->
            root.addView(binding.paymentsdkPrebuiltExpirationDateInput)
            root.addView(binding.paymentsdkPrebuiltCvnInput)
            root.addView(binding.paymentsdkPrebuiltErrorText)
        }
    }

    lateinit var cardForm: CardForm

    var mode: BindingMode = BindingMode.BindOnly

    private var paymentApi: PaymentApi? = null
    private var saveCard = false
    private var onStateChange: ((CardInputView.State) -> Unit)? = null

    init {
        addView(viewBinding.root)
    }

    fun setPaymentApi(paymentApi: PaymentApi) {
        this.paymentApi = paymentApi
    }

    /** Starts the input at the card number, with the keyboard open. */
    fun start() {
        cardForm.setState(CardInputView.State.CARD_NUMBER)
        showKeyboard(viewBinding.paymentsdkPrebuiltCardNumberInput)
    }

    /** Clears the entered card and starts over at the card number. */
    fun reset() {
        viewBinding.paymentsdkPrebuiltCardNumberInput.b.c.text = null
        viewBinding.paymentsdkPrebuiltExpirationDateInput.b.c.text = null
        viewBinding.paymentsdkPrebuiltCvnInput.b.c.text = null
        cardForm.setState(CardInputView.State.CARD_NUMBER)
    }

    /**
     * Hands the entered card to the payment kit; nothing is sent until every field is valid.
     * The expiry is read as MM/YY.
     */
    fun submit() {
        if (cardForm.state != CardInputView.State.CARD_DETAILS_VALID) return
        val expiry = viewBinding.paymentsdkPrebuiltExpirationDateInput.b.c.text?.toString().orEmpty().filter { it.isDigit() }
        val card = CardInfo(
            viewBinding.paymentsdkPrebuiltCardNumberInput.cardNumber.filter { it.isDigit() },
            expiry.take(2),
            expiry.drop(2),
            viewBinding.paymentsdkPrebuiltCvnInput.b.c.text?.toString().orEmpty(),
            saveCard,
            BankKind.UnknownBank,
        )
        (paymentApi as? CardInputHandler)?.submitCard(card)
    }

    override fun setOnStateChangeListener(listener: ((CardInputView.State) -> Unit)?) {
        onStateChange = listener
        cardForm.onStateChanged = listener?.let { { _: CardInputView.State, new: CardInputView.State -> it(new) } }
    }

    override fun setMaskedCardNumberListener(listener: ((String) -> Unit)?) {
        cardForm.onCardNumberChanged = listener
    }

    override fun setCardPaymentSystemListener(listener: ((CardBrand) -> Unit)?) {
        cardForm.onCardTypeChanged = listener
    }

    override fun setSaveCardOnPayment(saveCard: Boolean) {
        this.saveCard = saveCard
    }
}
