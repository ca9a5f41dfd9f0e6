/*
 * Turns the validation request's String result into a ValidationResult. A non-null string is an
 * error message meaning INVALID, and null means VALID.
 */
package com.yandex.passport.internal.interaction;

import com.yandex.passport.legacy.async.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class LoginValidationSuccessCallback implements Consumer {
    public final LoginValidationInteraction owner;

    public LoginValidationSuccessCallback(LoginValidationInteraction loginValidationInteraction) {
        this.owner = loginValidationInteraction;
    }

    @Override
    public final void accept(Object obj) {
        LoginValidationInteraction loginValidationInteraction = this.owner;
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(loginValidationInteraction, "this$0");
        if (str != null) {
            loginValidationInteraction.validationState.setValue(new LoginValidationInteraction.ValidationResult(LoginValidationInteraction.ValidationStatus.INVALID, str));
        } else {
            // The VALID result still carries the text "unknown error" as its message, so the
            // status, not the text, tells the outcome.
            loginValidationInteraction.validationState.setValue(new LoginValidationInteraction.ValidationResult(LoginValidationInteraction.ValidationStatus.VALID, "unknown error"));
        }
    }
}
