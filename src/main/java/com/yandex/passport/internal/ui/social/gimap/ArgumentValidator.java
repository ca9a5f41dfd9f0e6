package com.yandex.passport.internal.ui.social.gimap;

/**
 * Checks the arguments the framework hands to the mail sign-in screens.
 */
public final class ArgumentValidator {

    private ArgumentValidator() {
    }

    /** Throws NullPointerException when {@code argument} is null. */
    public static void validate(Object argument) {
        if (argument == null) {
            throw new NullPointerException("argument must not be null");
        }
    }
}
