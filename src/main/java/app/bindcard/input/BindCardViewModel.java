/*
 * Holds the card-binding screen's state and publishes it through three LiveData streams: bindState
 * for progress, error and success, buttonState for the action button, and urlState for the page a
 * web view should load. updateButtonState is the only logic here. The callback classes of this
 * package write bindState and urlState, and they use handler for delayed posts and inputController
 * to close the input when the web view fails. States that carry no data are shared singletons.
 */
package app.bindcard.input;

import android.os.Handler;

import app.bradenix.coroutines.CardInputView;
import app.payment.PaymentApi;
import app.payment.flow.PaymentCallbacksHolder;
import app.personalinfo.SelectedPaymentOption;
import payment.model.CardBrand;
import payment.model.PaymentError;
import app.payment.model.PaymentSelection;
import payment.model.PaymentSource;

import com.eldador.R;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BindCardViewModel extends ViewModel {
    public final PaymentApi paymentApi;
    /**
     * Receives the payment selection. The constructor narrows its type with an unchecked cast,
     * which holds because a function that accepts any supertype of PaymentSelection also accepts
     * PaymentSelection.
     */
    public final Function1<PaymentSelection, Unit> action;
    /**
     * BindResultCallback uses it to post the 1500 ms reset to SuccessState.
     */
    public final Handler handler;
    /**
     * Current input step. updateButtonState reads only its ordinal, so reordering the
     * CardInputView.State constants changes which button each step gets.
     */
    public CardInputView.State inputField;
    public CardBrand bindCardStatus;
    public final MutableLiveData<BindCardState> bindState;
    public final MutableLiveData<ButtonState> buttonState;
    /**
     * Supplies the amount and fee for the pay buttons; while it is null, those buttons carry no
     * amount.
     */
    public SelectedPaymentOption paymentOption;
    /**
     * Set to UrlReadyState when the web view redirects, and back to NoUrlState once the page
     * succeeds or a bind result arrives.
     */
    public final MutableLiveData<UrlState> urlState;
    public String inputText;
    /**
     * Chooses between pay and bind wording in the last two input steps.
     */
    public final boolean isPayment;
    /**
     * Its onClose is called by BindCardInputCallbacks when the web view reports a failure.
     */
    public final BindCardInputListener inputController;
    public final PaymentCallbacksHolder callbacksHolder;
    public PaymentSource selectedMethod;

    public BindCardViewModel(
            PaymentApi api,
            PaymentCallbacksHolder paymentCallbacksHolder,
            BindCardInputListener bindCardInputListener,
            boolean isPay,
            Handler handlerInstance,
            Function1<? super PaymentSelection, Unit> actionFunc
    ) {
        // Each object argument is checked up front, so a null fails here rather than later inside
        // a callback; isPay is primitive and needs no check.
        Intrinsics.checkNotNullParameter(api, "paymentApi");
        Intrinsics.checkNotNullParameter(paymentCallbacksHolder, "paymentCallbacksHolder");
        Intrinsics.checkNotNullParameter(bindCardInputListener, "bindCardInputController");
        Intrinsics.checkNotNullParameter(handlerInstance, "handler");
        Intrinsics.checkNotNullParameter(actionFunc, "action");

        paymentApi = api;
        callbacksHolder = paymentCallbacksHolder;
        inputController = bindCardInputListener;
        isPayment = isPay;
        handler = handlerInstance;
        action = (Function1<PaymentSelection, Unit>) actionFunc;

        // The three streams start without a value, so observers receive nothing until the first
        // post.
        bindState = new MutableLiveData<>();
        buttonState = new MutableLiveData<>();
        urlState = new MutableLiveData<>();

        bindCardStatus = CardBrand.Unknown;
        inputField = CardInputView.State.CARD_NUMBER;
    }

    /**
     * Derives the action button from the current step's ordinal and isPayment, then posts it; an
     * ordinal above 3 posts nothing and keeps the previous button. Example: ordinal 2 in payment
     * mode with a selected option of total 100.0 and subTotal 5.0 posts PayButtonState(pay title,
     * 100.0, 5.0), while the same step outside payment mode posts the bind-card wording with no
     * amount.
     */
    public final void updateButtonState() {
        boolean pay = this.isPayment;
        ButtonState newState;

        // The button depends on the position of the current input step
        switch (this.inputField.ordinal()) {
            case 0:
                // The trailing 6 selects the four-argument constructor, so the first two steps
                // show the next label with no amount or fee.
                newState = new ButtonState.PayButtonState(R.string.paymentsdk_bind_card_next_button, null, null, 6);
                break;
            case 1:
                newState = new ButtonState.BindButtonState(R.string.paymentsdk_bind_card_next_button, null, null, 6);
                break;
            case 2:
                SelectedPaymentOption option = this.paymentOption;
                // Without a selected option, the pay button still gets the pay title, but its
                // amount and fee are null.
                newState = pay
                        ? new ButtonState.PayButtonState(R.string.paymentsdk_pay_title,
                            option == null ? null : Double.valueOf(option.total),
                            option != null ? option.subTotal : null)
                        : new ButtonState.PayButtonState(R.string.paymentsdk_bind_card_button, null, null, 6);
                break;
            case 3:
                // In payment mode, active on the selected option picks a bind or a pay button;
                // both carry the option's amount and fee.
                if (pay) {
                    SelectedPaymentOption selected = this.paymentOption;
                    if (selected != null) {
                        newState = selected.active
                                ? new ButtonState.BindButtonState(R.string.paymentsdk_pay_title, Double.valueOf(selected.total), selected.subTotal)
                                : new ButtonState.PayButtonState(R.string.paymentsdk_pay_title, Double.valueOf(selected.total), selected.subTotal);
                    } else {
                        // Payment mode with no option yet gives the pay title on a bind button,
                        // without an amount.
                        newState = new ButtonState.BindButtonState(R.string.paymentsdk_pay_title, null, null, 6);
                    }
                } else {
                    newState = new ButtonState.BindButtonState(R.string.paymentsdk_bind_card_button, null, null, 6);
                }
                break;
            default:
                return;
        }

        // postValue lets this run off the main thread; if it is called again before delivery,
        // observers see only the latest button.
        this.buttonState.postValue(newState);
    }

    /**
     * Outcome of a binding run as seen by the UI. ErrorState.isShort is true for errors from
     * starting or confirming the session and false for errors from the final bind result.
     */
    public static abstract class BindCardState {
        public BindCardState() {}

        public BindCardState(DefaultConstructorMarker marker) {}

        public static final class IdleState extends BindCardState {
            public static final IdleState INSTANCE = new IdleState();

            public IdleState() {
                super(null);
            }
        }

        public static final class CancelledState extends BindCardState {
            public static final CancelledState INSTANCE = new CancelledState();

            public CancelledState() {
                super(null);
            }
        }

        public static final class ProgressState extends BindCardState {
            /**
             * True once session confirmation reports a status; false after the bind result
             * succeeds and the 1500 ms reset is pending.
             */
            public final boolean progress;

            public ProgressState(boolean progress) {
                super(null);
                this.progress = progress;
            }
        }

        public static final class ErrorState extends BindCardState {
            public final boolean isShort;
            public final PaymentError error;

            public ErrorState(boolean isShort, PaymentError error) {
                super(null);
                Intrinsics.checkNotNullParameter(error, "error");
                this.isShort = isShort;
                this.error = error;
            }
        }

        public static final class SuccessState extends BindCardState {
            public static final SuccessState INSTANCE = new SuccessState();

            public SuccessState() {
                super(null);
            }
        }
    }

    /**
     * The pay and bind variants both carry a string resource plus an optional amount and fee, so
     * observers tell them apart by class alone.
     */
    public static abstract class ButtonState {
        public ButtonState() {}

        public ButtonState(DefaultConstructorMarker marker) {}

        public static final class PayButtonState extends ButtonState {
            public final int textRes;
            public final Double amount;
            public final Double fee;

            public PayButtonState(int textRes, Double amount, Double fee) {
                super(null);
                this.textRes = textRes;
                this.amount = amount;
                this.fee = fee;
            }

            // Default-argument form: amount and fee are left empty
            public PayButtonState(int textRes, Double amount, Double fee, int defaults) {
                super(null);
                this.textRes = textRes;
                this.amount = null;
                this.fee = null;
            }
        }

        public static final class BindButtonState extends ButtonState {
            public final int textRes;
            public final Double amount;
            public final Double fee;

            public BindButtonState(int textRes, Double amount, Double fee) {
                super(null);
                this.textRes = textRes;
                this.amount = amount;
                this.fee = fee;
            }

            // Default-argument form: amount and fee are left empty
            public BindButtonState(int textRes, Double amount, Double fee, int defaults) {
                super(null);
                this.textRes = textRes;
                this.amount = null;
                this.fee = null;
            }
        }

        public static final class BindNextButtonState extends ButtonState {
            public static final BindNextButtonState INSTANCE = new BindNextButtonState();

            public BindNextButtonState() {
                super(null);
            }
        }
    }

    /**
     * Tells the web view what to show: NoUrlState means nothing is pending, and UrlReadyState
     * carries the redirect target as a string.
     */
    public static abstract class UrlState {
        public UrlState() {}

        public UrlState(DefaultConstructorMarker marker) {}

        public static final class NoUrlState extends UrlState {
            public static final NoUrlState INSTANCE = new NoUrlState();

            public NoUrlState() {
                super(null);
            }
        }

        public static final class UrlReadyState extends UrlState {
            public final String url;

            public UrlReadyState(String url) {
                super(null);
                Intrinsics.checkNotNullParameter(url, "url");
                this.url = url;
            }
        }
    }

    /**
     * onClose is invoked when the web view reports a failure.
     */
    public interface BindCardInputListener {
        void onNext();
        void onClose();
    }
}
