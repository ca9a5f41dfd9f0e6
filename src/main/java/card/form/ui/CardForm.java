/*
 * Wires the card number, expiration date and CVN inputs plus a scanner button from one view
 * binding into a two-stage form: number entry, then details entry. Each input's callbacks show or
 * hide the shared error text, report CompleteEvent or ErrorEvent through onEvent, and call
 * setState or refreshState. setState is the one place where the stage switches: moving from a
 * number state to a details state reveals the detail inputs and animates the number input to its
 * collapsed width, and the reverse hides them and animates to the expanded width. The lambdas read
 * the optional listener fields when they fire, so those fields can be set after construction.
 */
package card.form.ui;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;

import app.payment.mapping.PaymentMappersKt;
import app.bradenix.coroutines.CardInputView;
import app.bradenix.coroutines.CoroutineUtils;
import card.form.binding.CardFormBinding;
import payment.model.CardBrand;
import app.payment.sheet.ResultListener;
import app.payment.sheet.SheetMarker;
import app.payment.flow2.CardBrandInfo;
import app.payment.flow2.CardField;
import app.payment.flow2.CardFormValidators;

import com.eldador.R;
import com.yandex.payment.sdk.ui.view.card.CardNumberInput;
import com.yandex.payment.sdk.ui.view.card.CvnInput;
import com.yandex.payment.sdk.ui.view.card.ExpirationDateInput;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CardForm {

    public final CardFormBinding binding;
    /**
     * May be null; ScannerClickListener reads it on each click and does nothing when it is null.
     */
    public final ResultListener scanner;
    /**
     * Computed once in the constructor; setState hides the scanner views only when this is true.
     */
    public boolean scannerAvailable;

    /**
     * Starts at CARD_NUMBER; setState compares against it and writes the new value only after
     * onStateChanged has run.
     */
    @NotNull
    public CardInputView.State state;
    @NotNull
    public final CardNumberInput cardNumberInput;
    @NotNull
    public ExpirationDateInput expirationDateInput;
    @NotNull
    public CvnInput cvnInput;
    @NotNull
    public final ImageView scannerButton;
    /**
     * Handed to the scanner by ScannerClickListener when the scanner button is clicked.
     */
    @NotNull
    public final FormInputCallback inputCallback;

    /**
     * Receives the normalized card number when the number input finishes with true, and null when
     * it finishes with false.
     */
    @Nullable
    public Function1<? super String, Unit> onCardNumberChanged;
    /**
     * Called on every card type change with the type's paymentSystem mapped through toCardScheme.
     */
    @Nullable
    public Function1<? super CardBrand, Unit> onCardTypeChanged;
    @Nullable
    public Function1<? super FormEvent, Unit> onEvent;
    /**
     * Receives (old state, new state), and only for a real change, because setState returns early
     * when the state is unchanged.
     */
    @Nullable
    public Function2<? super CardInputView.State, ? super CardInputView.State, Unit> onStateChanged;

    public boolean expanded;

    /**
     * binding and validators must be non-null; scanner is optional and decides whether the scan
     * button is shown.
     */
    public CardForm(@NotNull CardFormBinding binding, @NotNull CardFormValidators validators, @Nullable ResultListener scanner) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(validators, "validators");
        this.binding = binding;
        this.scanner = scanner;
        this.state = CardInputView.State.CARD_NUMBER;

        CardNumberInput cardNumber = binding.paymentsdkPrebuiltCardNumberInput;
        Intrinsics.checkNotNullExpressionValue(cardNumber, "binding.paymentsdkPrebuiltCardNumberInput");
        this.cardNumberInput = cardNumber;

        ExpirationDateInput expiration = binding.paymentsdkPrebuiltExpirationDateInput;
        Intrinsics.checkNotNullExpressionValue(expiration, "binding.paymentsdkPrebuiltExpirationDateInput");
        this.expirationDateInput = expiration;

        CvnInput cvn = binding.paymentsdkPrebuiltCvnInput;
        Intrinsics.checkNotNullExpressionValue(cvn, "binding.paymentsdkPrebuiltCvnInput");
        this.cvnInput = cvn;

        ImageView scanButton = binding.paymentsdkPrebuiltCardScanner;
        Intrinsics.checkNotNullExpressionValue(scanButton, "binding.paymentsdkPrebuiltCardScanner");
        this.scannerButton = scanButton;

        this.inputCallback = new FormInputCallback();

        cardNumber.setValidator(validators.numberValidator);
        // On true the order is CompleteEvent, then CARD_NUMBER_VALID, then the number listener. On
        // false the form returns to CARD_NUMBER and the listener gets null, so it can drop any
        // number it stored earlier.
        cardNumber.setOnFinish(completed -> {
            if (((Boolean) completed).booleanValue()) {
                Function1<? super FormEvent, Unit> eventListener = this.onEvent;
                if (eventListener != null) eventListener.invoke(new FormEvent.CompleteEvent(CardField.CARD_NUMBER));
                setState(CardInputView.State.CARD_NUMBER_VALID);
                Function1<? super String, Unit> cardNumberListener = this.onCardNumberChanged;
                if (cardNumberListener != null) {
                    cardNumberListener.invoke(CoroutineUtils.normalizeCardNumber(this.cardNumberInput.getCardNumber()));
                }
            } else {
                setState(CardInputView.State.CARD_NUMBER);
                Function1<? super String, Unit> cardNumberListener = this.onCardNumberChanged;
                if (cardNumberListener != null) cardNumberListener.invoke(null);
            }
            return Unit.INSTANCE;
        });

        // The new type goes to the CVN input before listeners are told, so the CVN input is
        // already updated when onCardTypeChanged runs.
        cardNumber.setOnCardTypeChangedListener(type -> {
            CardBrandInfo cardType = (CardBrandInfo) type;
            Intrinsics.checkNotNullParameter(cardType, "cardType");
            CardForm.this.cvnInput.setCardType(cardType);
            Function1<? super CardBrand, Unit> listener = CardForm.this.onCardTypeChanged;
            if (listener != null) {
                listener.invoke(PaymentMappersKt.toCardScheme(cardType.paymentSystem));
            }
            return Unit.INSTANCE;
        });

        cardNumber.setOnFocus(() -> {
            // Posting to the main looper defers the state update until after the current focus
            // callback returns, rather than calling setState inside it.
            new Handler(Looper.getMainLooper()).post(new StateUpdateRunnable(cardNumber, this));
            return Unit.INSTANCE;
        });

        // A null error clears and hides the error text without sending an event; a non-null error
        // shows it and sends an ErrorEvent for the number field.
        cardNumber.setOnError(error -> {
            showError(this, (String) error);
            if (error != null) {
                Function1<? super FormEvent, Unit> eventListener = this.onEvent;
                if (eventListener != null) eventListener.invoke(new FormEvent.ErrorEvent((String) error, CardField.CARD_NUMBER));
            }
            return Unit.INSTANCE;
        });

        cardNumber.setOnKeyboardAction(() -> {
            advanceIfValid();
            return Unit.INSTANCE;
        });

        ExpirationDateInput expirationInput = this.expirationDateInput;
        expirationInput.setValidator(validators.expirationDateValidator);
        // The callback argument is read as a flag. cvnInput.a() is called only when both that flag
        // and expirationDateInput.a() are true. The CompleteEvent depends on a() alone.
        // refreshState always runs, so this callback can move a form that is in a number state
        // into a details state.
        expirationInput.setCallback(action -> {
            boolean focused = ((Boolean) action).booleanValue();
            boolean expired = this.expirationDateInput.a();
            if (expired && focused) {
                this.cvnInput.a();
            }
            if (expired) {
                Function1<? super FormEvent, Unit> eventListener = this.onEvent;
                if (eventListener != null) eventListener.invoke(new FormEvent.CompleteEvent(CardField.EXPIRATION_DATE));
            }
            refreshState(this);
            return Unit.INSTANCE;
        });

        expirationInput.setOnError(error -> {
            showError(this, (String) error);
            if (error != null) {
                Function1<? super FormEvent, Unit> eventListener = this.onEvent;
                if (eventListener != null) eventListener.invoke(new FormEvent.ErrorEvent((String) error, CardField.EXPIRATION_DATE));
            }
            return Unit.INSTANCE;
        });

        // The keyboard action on the expiration input always calls cvnInput.a(), with no check on
        // the expiration input.
        expirationInput.setOnKeyboardAction(() -> {
            this.cvnInput.a();
            return Unit.INSTANCE;
        });

        CvnInput cvnInputLocal = this.cvnInput;
        cvnInputLocal.setValidator(validators.cvnValidator);
        // Sends CompleteEvent only when cvnInput.b() is true, then recomputes the details state
        // either way.
        cvnInputLocal.setCallback(() -> {
            if (this.cvnInput.b()) {
                Function1<? super FormEvent, Unit> eventListener = this.onEvent;
                if (eventListener != null) eventListener.invoke(new FormEvent.CompleteEvent(CardField.CVN));
            }
            refreshState(this);
            return Unit.INSTANCE;
        });

        cvnInputLocal.setOnError(error -> {
            showError(this, (String) error);
            if (error != null) {
                Function1<? super FormEvent, Unit> eventListener = this.onEvent;
                if (eventListener != null) eventListener.invoke(new FormEvent.ErrorEvent((String) error, CardField.CVN));
            }
            return Unit.INSTANCE;
        });

        // The scanner is available only when it is non-null and reports itself enabled; otherwise
        // the button is GONE.
        this.scannerAvailable = scanner != null && scanner.isEnabled();
        scannerButton.setVisibility(!this.scannerAvailable ? View.GONE : View.VISIBLE);
        // The listener is attached even when the button is hidden; a click with a null scanner
        // does nothing.
        scannerButton.setOnClickListener(new ScannerClickListener(this));
    }

    /**
     * A null error hides the text view and a non-null one shows it. Visibility is written only
     * when it differs from the current value, while the text is always set, including to null. For
     * example, passing "bad" while the view is GONE makes it VISIBLE, and a later null hides it
     * again.
     */
    public static final void showError(CardForm form, String error) {
        boolean shouldShow = error != null;
        View errorText = form.binding.paymentsdkPrebuiltErrorText;
        Intrinsics.checkNotNullExpressionValue(errorText, "binding.paymentsdkPrebuiltErrorText");
        boolean isVisible = errorText.getVisibility() == View.VISIBLE;
        if (isVisible != shouldShow) {
            View visibleView = form.binding.paymentsdkPrebuiltErrorText;
            Intrinsics.checkNotNullExpressionValue(visibleView, "binding.paymentsdkPrebuiltErrorText");
            visibleView.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
        }
        form.binding.paymentsdkPrebuiltErrorText.setText(error);
    }

    public static final void refreshState(CardForm form) {
        // The result is CARD_DETAILS_VALID only when m, a() and b() are all true, and CARD_DETAILS
        // otherwise. The && short-circuits, so the later checks are skipped once one is false.
        boolean allValid = form.cardNumberInput.m && form.expirationDateInput.a() && form.cvnInput.b();
        form.setState(allValid ? CardInputView.State.CARD_DETAILS_VALID : CardInputView.State.CARD_DETAILS);
    }

    /**
     * Acts only in CARD_NUMBER_VALID and does nothing in any other state. If both detail checks
     * pass, the form jumps to CARD_DETAILS_VALID and calls cvnInput.a(); otherwise it goes to
     * CARD_DETAILS.
     */
    public final void advanceIfValid() {
        if (this.state == CardInputView.State.CARD_NUMBER_VALID) {
            if (this.expirationDateInput.a() && this.cvnInput.b()) {
                setState(CardInputView.State.CARD_DETAILS_VALID);
                this.cvnInput.a();
            } else {
                setState(CardInputView.State.CARD_DETAILS);
            }
        }
    }

    /**
     * Toggles four views together: the two detail inputs and the two spacer views around them.
     */
    public final void setDetailsVisible(boolean visible) {
        View expirationView = binding.paymentsdkPrebuiltExpirationDateInput;
        Intrinsics.checkNotNullExpressionValue(expirationView, "binding.paymentsdkPrebuiltExpirationDateInput");
        expirationView.setVisibility(visible ? View.VISIBLE : View.GONE);

        View cvnView = binding.paymentsdkPrebuiltCvnInput;
        Intrinsics.checkNotNullExpressionValue(cvnView, "binding.paymentsdkPrebuiltCvnInput");
        cvnView.setVisibility(visible ? View.VISIBLE : View.GONE);

        View spaceDetails = binding.paymentsdkPrebuiltExpirationDateToCvnSpace;
        Intrinsics.checkNotNullExpressionValue(spaceDetails, "binding.paymentsdkPrebuiltExpirationDateToCvnSpace");
        spaceDetails.setVisibility(visible ? View.VISIBLE : View.GONE);

        View spaceNumber = binding.paymentsdkPrebuiltCardNumberToExpirationDateSpace;
        Intrinsics.checkNotNullExpressionValue(spaceNumber, "binding.paymentsdkPrebui…mberToExpirationDateSpace");
        spaceNumber.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final void setState(CardInputView.State newState) {
        CardInputView.State oldState = this.state;
        // An unchanged state returns here, so no animation runs and onStateChanged is not called.
        if (newState == oldState) return;

        boolean isDetails = newState == CardInputView.State.CARD_DETAILS || newState == CardInputView.State.CARD_DETAILS_VALID;
        // The branches depend on the transition. CARD_NUMBER to CARD_DETAILS collapses,
        // CARD_DETAILS_VALID to CARD_NUMBER expands, and a move within one stage, such as
        // CARD_NUMBER to CARD_NUMBER_VALID, runs neither branch and only notifies the listener.
        boolean isNumber = oldState == CardInputView.State.CARD_NUMBER || oldState == CardInputView.State.CARD_NUMBER_VALID;

        if (isDetails && isNumber) {
            setDetailsVisible(true);
            if (this.scannerAvailable) {
                View scannerView = binding.paymentsdkPrebuiltCardScanner;
                Intrinsics.checkNotNullExpressionValue(scannerView, "binding.paymentsdkPrebuiltCardScanner");
                scannerView.setVisibility(View.GONE);

                View scannerSpace = binding.paymentsdkPrebuiltCardNumberToScannerSpace;
                Intrinsics.checkNotNullExpressionValue(scannerSpace, "binding.paymentsdkPrebuiltCardNumberToScannerSpace");
                scannerSpace.setVisibility(View.GONE);
            }

            // The animation runs from the number input's current width to this collapsed width
            // resource, over a duration read from an integer resource.
            int targetWidth = binding.getRoot().getResources().getDimensionPixelSize(R.dimen.paymentsdk_prebuilt_card_number_input_collapsed_width);

            ValueAnimator anim = ValueAnimator.ofInt(binding.paymentsdkPrebuiltCardNumberInput.getWidth(), targetWidth);
            anim.setDuration(binding.getRoot().getResources().getInteger(R.integer.paymentsdk_prebuilt_card_number_animation_duration));
            anim.setInterpolator(new DecelerateInterpolator());
            // CardWidthUpdateAltListener receives each animated width value.
            anim.addUpdateListener(new CardWidthUpdateAltListener(this));

            anim.start();
            Intrinsics.checkNotNullExpressionValue(anim, "ofInt(binding.paymentsdk\u2026        start()\n        }");

            anim.addListener(new CollapseAnimationListener(this));

            // Focus leaves the number text. If expirationDateInput.a() is true, cvnInput.a() is
            // called; otherwise the expiration input takes focus and the keyboard is shown on its
            // text field.
            this.cardNumberInput.b.c.clearFocus();
            if (this.expirationDateInput.a()) {
                this.cvnInput.a();
            } else {
                this.expirationDateInput.requestFocus();
                EditText expirationText = this.expirationDateInput.b.c;
                Intrinsics.checkNotNullExpressionValue(expirationText, "binding.paymentsdkPrebuiltExpirationDateInputText");
                CoroutineUtils.showKeyboard(expirationText);
            }
        } else if (!isDetails && !isNumber) {
            // In the expand branch the detail views are hidden and the number input is set to FULL
            // before the width animation starts.
            setDetailsVisible(false);
            binding.paymentsdkPrebuiltCardNumberInput.setState(CardNumberInput.a.FULL);

            int targetWidth = binding.getRoot().getResources().getDimensionPixelSize(R.dimen.paymentsdk_prebuilt_card_number_input_expanded_width);

            ValueAnimator anim = ValueAnimator.ofInt(binding.paymentsdkPrebuiltCardNumberInput.getWidth(), targetWidth);
            anim.setDuration(binding.getRoot().getResources().getInteger(R.integer.paymentsdk_prebuilt_card_number_animation_duration));
            anim.setInterpolator(new DecelerateInterpolator());
            // The expand path uses CardWidthUpdateListener and ExpandAnimationListener instead of
            // the collapse pair.
            anim.addUpdateListener(new CardWidthUpdateListener(this));
            anim.start();
            Intrinsics.checkNotNullExpressionValue(anim, "ofInt(binding.paymentsdk\u2026        start()\n        }");
            anim.addListener(new ExpandAnimationListener(this));
        }

        Function2<? super CardInputView.State, ? super CardInputView.State, Unit> stateListener = this.onStateChanged;
        if (stateListener != null) {
            // this.state still holds the old value here, so a listener that reads form.state sees
            // the previous state.
            stateListener.invoke(this.state, newState);
        }

        this.state = newState;
    }

    /**
     * Has no members; it is only the object the scanner receives through ResultListener.deliver.
     */
    public final class FormInputCallback implements SheetMarker {

        public FormInputCallback() {

        }
    }
}
