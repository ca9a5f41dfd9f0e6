/*
 * Sets up the card entry form inside a given view. It finds the personal info, card number,
 * expiry, CVN and save checkbox views, and gives each one its validator and callbacks. The
 * masked-number callback calls notifyValidationEnd, which checks every field and passes a validity
 * flag together with a payment option built from the current card data. Input events from the
 * number, expiry and CVN fields go to handleInputEvent, which only sends analytics events.
 */
package app.payment.webview;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import app.payment.mapping.PaymentMappersKt;
import payment.model.PaymentSource;
import payment.model.PersonalInfo;
import app.bradenix.coroutines.BindingMode;
import app.bradenix.coroutines.CoroutineUtils;
import card.form.ui.FormEvent;
import app.payment.sdk.core.ui.view.CardNumberTextWatcher;
import app.payment.sdk.core.ui.view.ExpiryTextWatcher;
import app.payment.flow2.AnalyticsEvents;
import app.payment.flow2.BankKind;
import app.payment.flow2.CardFormValidators;
import app.payment.flow2.CardInfo;
import app.payment.flow2.PaymentSourceType;
import app.json.JsonObject2;
import com.eldador.R;
import com.yandex.payment.sdk.ui.view.CardNumberView;
import com.yandex.payment.sdk.ui.view.CvnView;
import com.yandex.payment.sdk.ui.view.ExpirationDateView;
import com.yandex.payment.sdk.ui.view.PersonalInfoView;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import lambdas.FormViewCallback;
import lambdas.TextChangeListener;

public final class PaymentCardForm {

    /**
     * Receives the overall validity and a payment option for the current card data each time
     * notifyValidationEnd runs.
     */
    public final Function2<Boolean, PaymentSource, Unit> onValidationEnd;

    /**
     * When true, the email field's own check is skipped in the overall validity.
     */
    public final boolean emailOptional;

    /**
     * Copied into every CardInfo that collectCardData builds.
     */
    public final BankKind predefinedBank;

    /**
     * Turned into a PaymentSourceType for every analytics event that handleInputEvent sends.
     */
    public final BindingMode cardInputMode;

    public PersonalInfoView personalInfoView;

    public CardNumberView cardNumberView;

    public ExpirationDateView expirationDateView;

    public CvnView cvnView;

    public CheckBox saveCheckbox;

    /**
     * For example, mask 40 (8 plus 32) drops personalInfo and sets the bank to UnknownBank, while
     * emailOptional keeps the value passed in; bits other than 8, 16 and 32 have no effect here.
     */
    public PaymentCardForm(View view, Function2 onValidationEnd2, CardFormValidators cardFormValidators, PersonalInfo personalInfo, boolean emailOptional2, BankKind bankKind, BindingMode bindingMode, int mask) {
        // Bits of the mask mark the arguments that fall back to their defaults.
        BankKind predefinedBank2 = bankKind;
        if ((mask & 8) != 0) {
            personalInfo = null;
        }
        if ((mask & 16) != 0) {
            emailOptional2 = false;
        }
        if ((mask & 32) != 0) {
            predefinedBank2 = BankKind.UnknownBank;
        }
        // The null checks run after the defaults are applied, so a null bankKind is accepted when
        // bit 32 is set.
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(onValidationEnd2, "onValidationEndCallback");
        Intrinsics.checkNotNullParameter(cardFormValidators, "validators");
        Intrinsics.checkNotNullParameter(predefinedBank2, "predefinedBank");
        Intrinsics.checkNotNullParameter(bindingMode, "cardInputMode");
        this.onValidationEnd = onValidationEnd2;
        this.emailOptional = emailOptional2;
        this.predefinedBank = predefinedBank2;
        this.cardInputMode = bindingMode;
        // Every lookup must find its view, or the Kotlin check throws and names the id, so the
        // view must contain all five ids.
        View findViewById = view.findViewById(R.id.personal_info_view);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.personal_info_view)");
        this.personalInfoView = (PersonalInfoView) findViewById;
        View findViewById2 = view.findViewById(R.id.card_number_view);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.card_number_view)");
        this.cardNumberView = (CardNumberView) findViewById2;
        View findViewById3 = view.findViewById(R.id.expiration_date_view);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.expiration_date_view)");
        this.expirationDateView = (ExpirationDateView) findViewById3;
        View findViewById4 = view.findViewById(R.id.cvn_view);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.cvn_view)");
        CvnView cvnView2 = (CvnView) findViewById4;
        this.cvnView = cvnView2;
        View findViewById5 = view.findViewById(R.id.save_checkbox);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.save_checkbox)");
        this.saveCheckbox = (CheckBox) findViewById5;
        this.cardNumberView.setValidator(cardFormValidators.numberValidator);
        this.cardNumberView.setCallback(new MaskedNumberCallback(this));
        this.cardNumberView.setOnCardTypeChangedListener(new CardTypeCallback(this));
        CardNumberView numberView = this.cardNumberView;
        TextChangeListener numberListener = new TextChangeListener(0, this);
        Intrinsics.checkNotNullParameter(numberListener, "listener");
        // The text watcher is added only when the nested edit text exists; if getEditText returns
        // null, no watcher is added and no error is raised.
        TextView numberEditText = numberView.b.b.getEditText();
        if (numberEditText != null) {
            numberEditText.addTextChangedListener(new CardNumberTextWatcher(numberListener));
        }
        this.cardNumberView.setInputEventListener(new CardInputEventHandler(this));
        this.expirationDateView.setValidator(cardFormValidators.expirationDateValidator);
        // The first argument to FormViewCallback differs per field: 0 for personal info, 1 for
        // expiry and 2 for CVN. TextChangeListener uses 0 for the number and 1 for expiry.
        this.expirationDateView.setCallback(new FormViewCallback(1, this));
        ExpirationDateView dateView = this.expirationDateView;
        TextChangeListener dateListener = new TextChangeListener(1, this);
        Intrinsics.checkNotNullParameter(dateListener, "listener");
        TextView dateEditText = dateView.b.b.getEditText();
        if (dateEditText != null) {
            dateEditText.addTextChangedListener(new ExpiryTextWatcher(dateListener));
        }
        this.expirationDateView.setInputEventListener(new ExpiryInputEventHandler(this));
        // The CVN view gets a validator, a callback and an input listener, but no text watcher.
        cvnView2.setValidator(cardFormValidators.cvnValidator);
        cvnView2.setCallback(new FormViewCallback(2, this));
        cvnView2.setInputEventListener(new CvnInputEventHandler(this));
        this.personalInfoView.setValidators(cardFormValidators);
        this.personalInfoView.setCallback(new FormViewCallback(0, this));
        // The personal info view is prefilled only when personal info was given and bit 8 was
        // clear.
        if (personalInfo != null) {
            this.personalInfoView.setPersonalInfo(personalInfo);
        }
    }

    /**
     * The form is valid only when b() on the number and expiry views and c() on the CVN view all
     * return null, and the email is either optional or passes its own check; the chain stops at
     * the first failing field. A NEW_CARD payment option is built from the current values every
     * time, whether the form is valid or not.
     */
    public static final void notifyValidationEnd(PaymentCardForm this$0) {
        boolean isValid = this$0.cardNumberView.b() == null && this$0.expirationDateView.b() == null && this$0.cvnView.c() == null && (this$0.emailOptional || this$0.personalInfoView.getEmailView().a());
        this$0.onValidationEnd.invoke(Boolean.valueOf(isValid), PaymentMappersKt.toPaymentOption(CoroutineUtils.toPaymentAccount("NEW_CARD", this$0.collectCardData())));
    }

    /**
     * Reads every field again on each call; the save flag is the checkbox's current state.
     */
    public final CardInfo collectCardData() {
        return new CardInfo(this.cardNumberView.getCardNumber(), this.expirationDateView.getExpirationMonth(), this.expirationDateView.getExpirationYear(), this.cvnView.getCvn(), this.saveCheckbox.isChecked(), this.predefinedBank);
    }

    /**
     * Maps form events to analytics only. Focus, text, completion and error events each send one
     * event, and any other event type sends nothing.
     */
    public static final void handleInputEvent(PaymentCardForm this$0, FormEvent it) {
        if (it instanceof FormEvent.FocusChangeEvent) {
            FormEvent.FocusChangeEvent focusChange = (FormEvent.FocusChangeEvent) it;
            AnalyticsEvents.tracker.trackFocus(focusChange.input, focusChange.focused, CoroutineUtils.toSourceType(this$0.cardInputMode)).send();
        } else if (it instanceof FormEvent.TextChangeEvent) {
            FormEvent.TextChangeEvent textChange = (FormEvent.TextChangeEvent) it;
            // Input ordinal 0 sends the current card number string's length under
            // payment_form_card_entered, so a 16-character number sends 16; every other input
            // sends a generic field-changed event.
            switch (textChange.input.ordinal()) {
                case 0: {
                    int length = this$0.cardNumberView.getCardNumber().length();
                    PaymentSourceType scenario = CoroutineUtils.toSourceType(this$0.cardInputMode);
                    JsonObject2 params = new JsonObject2(null, 1);
                    params.putInt("card_number_length", length);
                    params.putString("scenario", scenario.label);
                    AnalyticsEvents.builder.buildEvent("payment_form_card_entered", params).send();
                    return;
                }
                default:
                    AnalyticsEvents.tracker.trackFieldChanged(textChange.input, CoroutineUtils.toSourceType(this$0.cardInputMode)).send();
                    return;
            }
        } else if (it instanceof FormEvent.CompleteEvent) {
            // Completion on ordinals 0, 1 and 2 sends the primary, secondary and tertiary action
            // events; any higher ordinal sends nothing.
            switch (((FormEvent.CompleteEvent) it).input.ordinal()) {
                case 0:
                    AnalyticsEvents.tracker.trackPrimaryAction(CoroutineUtils.toSourceType(this$0.cardInputMode)).send();
                    return;
                case 1:
                    AnalyticsEvents.tracker.trackSecondaryAction(CoroutineUtils.toSourceType(this$0.cardInputMode)).send();
                    return;
                case 2:
                    AnalyticsEvents.tracker.trackTertiaryAction(CoroutineUtils.toSourceType(this$0.cardInputMode)).send();
                    return;
            }
        } else if (it instanceof FormEvent.ErrorEvent) {
            AnalyticsEvents.tracker.trackError(((FormEvent.ErrorEvent) it).error).send();
        }
    }
}
