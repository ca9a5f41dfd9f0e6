/*
 * Maps a validation failure to a ValidationResult in the interaction's validationState. Network
 * errors mark the login INVALID with the exception's message, and anything else marks the outcome
 * INDETERMINATE.
 */
package com.yandex.passport.internal.interaction;

import com.yandex.passport.internal.network.exception.NetworkException;
import com.yandex.passport.legacy.async.Consumer;
import app.logging.Log2;
import app.logging.LogLevel2;
import kotlin.jvm.internal.Intrinsics;

public final class LoginValidationErrorCallback implements Consumer {
    public final LoginValidationInteraction owner;

    public LoginValidationErrorCallback(LoginValidationInteraction loginValidationInteraction) {
        this.owner = loginValidationInteraction;
    }

    @Override
    public final void accept(Object obj) {
        LoginValidationInteraction loginValidationInteraction = this.owner;
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullParameter(loginValidationInteraction, "this$0");
        Intrinsics.checkNotNullExpressionValue(th, "it");
        if (th instanceof NetworkException) {
            String message = th.getMessage();
            // A NetworkException must carry a message; a null message makes checkNotNull throw
            // here instead of publishing a result.
            Intrinsics.checkNotNull(message);
            loginValidationInteraction.validationState.setValue(new LoginValidationInteraction.ValidationResult(LoginValidationInteraction.ValidationStatus.INVALID, message));
        } else {
            // Non-network failures carry the fixed text "unknown error" and are logged at debug
            // level only when Log2 is enabled.
            loginValidationInteraction.validationState.setValue(new LoginValidationInteraction.ValidationResult(LoginValidationInteraction.ValidationStatus.INDETERMINATE, "unknown error"));
            Log2 log2 = Log2.INSTANCE;
            if (log2.isEnabled()) {
                log2.log(LogLevel2.DEBUG, null, "Error validate login", th);
            }
        }
    }
}
