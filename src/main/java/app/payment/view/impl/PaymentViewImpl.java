package app.payment.view.impl;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;

import app.bradenix.coroutines.BasePaymentView;
import app.payment.PaymentApi;
import app.payment.flow2.CardBrandInfo;
import app.payment.flow2.NumericFieldValidator;
import app.payment.flow2.PaymentSystem;
import app.payment.mapping.PaymentMappersKt;
import app.payment.session.CardInputHandler;
import com.yandex.payment.sdk.ui.view.card.CvnInput;
import payment.model.CardBrand;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * The payment view of a saved card: the field its CVN is entered in. The card's brand sets the
 * CVN's length; the view is ready once the CVN has that many digits, and tells its ready listener
 * at each change. When the payment asks for the CVN (onReady, after setPaymentApi), the CVN goes
 * to the payment kit.
 */
public final class PaymentViewImpl extends BasePaymentView {

    public final CvnInput cvnInput;

    private CardBrandInfo cardType = CardBrandInfo.forPaymentSystem(PaymentSystem.UNKNOWN);

    private PaymentApi paymentApi;

    private Function1<? super Boolean, Unit> onReadyListener;

    public PaymentViewImpl(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        CvnInput input = new CvnInput(context, null);
        input.setValidator(new NumericFieldValidator());
        input.setCardType(this.cardType);
        input.setCallback(() -> {
            notifyReady();
            return Unit.INSTANCE;
        });
        this.cvnInput = input;
        addView(input);
    }

    /**
     * Default-argument form: mask bit 2 leaves the attributes out (null), bit 4 the style
     * attribute (0).
     */
    public PaymentViewImpl(Context context, AttributeSet attributeSet, int defStyleAttr, int mask) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /** The CVN as entered. */
    private String getCvn() {
        Editable text = this.cvnInput.b.c.getText();
        return text == null ? "" : text.toString();
    }

    /** Whether the CVN has the brand's length and passes the validator. */
    private boolean isReady() {
        return getCvn().length() == this.cardType.cvcLength && this.cvnInput.b();
    }

    private void notifyReady() {
        Function1<? super Boolean, Unit> listener = this.onReadyListener;
        if (listener != null) {
            listener.invoke(isReady());
        }
    }

    /** The payment asks for the CVN: it goes to the payment kit set last. */
    @Override
    public void onReady() {
        PaymentApi api = this.paymentApi;
        if (api instanceof CardInputHandler) {
            ((CardInputHandler) api).setCvn(getCvn());
        }
    }

    @Override
    public void setPaymentApi(PaymentApi paymentApi) {
        Intrinsics.checkNotNullParameter(paymentApi, "paymentApi");
        this.paymentApi = paymentApi;
    }

    /** The card's brand decides the length of its CVN. */
    @Override
    public void setCardPaymentSystem(CardBrand cardBrand) {
        Intrinsics.checkNotNullParameter(cardBrand, "cardBrand");
        for (PaymentSystem system : PaymentSystem.values()) {
            if (PaymentMappersKt.toCardScheme(system) == cardBrand) {
                this.cardType = CardBrandInfo.forPaymentSystem(system);
                this.cvnInput.setCardType(this.cardType);
                notifyReady();
                return;
            }
        }
    }

    @Override
    public void setOnReadyListener(Function1<? super Boolean, Unit> listener) {
        this.onReadyListener = listener;
        notifyReady();
    }
}
