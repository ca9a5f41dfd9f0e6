/*
 * Stacks three plain CardInputLayout fields for first name, last name and phone above an
 * EmailView, and converts between them and a PersonalInfo. The validators come from
 * CardFormValidators: the phone check runs here and the email check is handed to the EmailView.
 * validate then calls the callback, and onFocusLost is a replaceable hook whose default validates
 * with errors shown.
 */
package com.yandex.payment.sdk.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.payment.flow2.CardFormValidators;
import app.payment.flow2.ExactValueRule;
import app.payment.flow2.FieldValidator;
import app.payment.flow2.ValidationResult;
import app.payment.view.PersonalInfoNameFocusListener;
import app.payment.view.PersonalInfoPhoneFocusListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import payment.model.PersonalInfo;

/**
 * The payer's first and last name, phone and email. Leaving a field validates the form.
 */
public final class PersonalInfoView extends LinearLayout {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Public and replaceable; the default runs a full validation that shows errors.
     */
    public Function0<Unit> onFocusLost = () -> {
        validate(true);
        return Unit.INSTANCE;
    };
    private final CardNumberView.CardInputLayout firstName;
    private final CardNumberView.CardInputLayout lastName;
    private final CardNumberView.CardInputLayout phone;
    private final EmailView emailView;
    /**
     * Null until setValidators; while it is null, the phone always passes.
     */
    private FieldValidator<ExactValueRule> phoneValidator;
    private Function0<Unit> callback = () -> Unit.INSTANCE;

    public PersonalInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        setOrientation(VERTICAL);
        firstName = new CardNumberView.CardInputLayout(context);
        lastName = new CardNumberView.CardInputLayout(context);
        phone = new CardNumberView.CardInputLayout(context);
        emailView = new EmailView(context, null);
        phone.c.setInputType(InputType.TYPE_CLASS_PHONE);
        firstName.c.setOnFocusChangeListener(new PersonalInfoNameFocusListener(this));
        lastName.c.setOnFocusChangeListener(new PersonalInfoNameFocusListener(this));
        phone.c.setOnFocusChangeListener(new PersonalInfoPhoneFocusListener(this));
        addView(firstName.b);
        addView(lastName.b);
        addView(phone.b);
        addView(emailView);
    }

    private static String text(CardNumberView.CardInputLayout field) {
        Editable text = field.c.getText();
        // Trimmed, so a field holding only spaces reads as empty.
        return text == null ? "" : text.toString().trim();
    }

    public final EmailView getEmailView() {
        return emailView;
    }

    public final PersonalInfo getPersonalInfo() {
        // The email comes from the EmailView; the other three values are trimmed field text.
        return new PersonalInfo(text(firstName), text(lastName), text(phone), emailView.getEmail());
    }

    public final void setPersonalInfo(PersonalInfo personalInfo) {
        Intrinsics.checkNotNullParameter(personalInfo, "personalInfo");
        firstName.c.setText(personalInfo.firstName);
        lastName.c.setText(personalInfo.lastName);
        phone.c.setText(personalInfo.phone);
        emailView.setEmail(personalInfo.email);
    }

    public final void setValidators(CardFormValidators validators) {
        Intrinsics.checkNotNullParameter(validators, "validators");
        phoneValidator = validators.phoneValidator;
        emailView.setValidator(validators.emailValidator);
    }

    public final void setCallback(Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
    }

    public final void validate(boolean showError) {
        // Only the phone is checked here; neither name field has a validator.
        ValidationResult error = phoneValidator == null ? null : phoneValidator.validate(new ExactValueRule(text(phone)));
        phone.b.setError(error != null && showError ? error.message : null);
        // Email errors follow the same showError flag through the EmailView.
        emailView.validate(showError);
        // Called after both checks, whatever their result.
        callback.invoke();
    }
}
