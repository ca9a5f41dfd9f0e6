package com.yandex.passport.internal.ui.social.gimap;

import com.yandex.passport.R;

/**
 * The errors the backend answers a sign-in by mail servers with, by the code it sends. The server
 * settings screens pick their hint text by the position of the constant (see
 * GimapServerPrefsBaseFragment.onAuthError), so the order matters: 5 is a bad address, 7, 8 and 11
 * need the mail administrator, 9, 10 and 13 pass with time.
 */
public enum ErrorCode {
    UNKNOWN_ERROR("unknown.error", R.string.passport_error_unknown),
    IMAP_INCOMPLETE_PARAMS("imap.incomplete_params", R.string.passport_gimap_err_imap_incomplete_params),
    SMTP_INCOMPLETE_PARAMS("smtp.incomplete_params", R.string.passport_gimap_err_smtp_incomplete_params),
    IMAP_BAD_CREDENTIALS("imap.authentication_failed", R.string.passport_gimap_err_imap_bad_credentials),
    SMTP_BAD_CREDENTIALS("smtp.authentication_failed", R.string.passport_gimap_err_smtp_bad_credentials),
    BAD_EMAIL("email.invalid", R.string.passport_gimap_err_bad_email),
    IMAP_CONNECTION_FAILED("imap.connection_failed", R.string.passport_gimap_err_imap_connection_failed),
    IMAP_DISABLED("imap.disabled", R.string.passport_gimap_err_imap_disabled),
    SMTP_DISABLED("smtp.disabled", R.string.passport_gimap_err_smtp_disabled),
    IMAP_UNAVAILABLE("imap.unavailable", R.string.passport_gimap_err_imap_unavailable),
    SMTP_UNAVAILABLE("smtp.unavailable", R.string.passport_gimap_err_smtp_unavailable),
    ACCESS_DENIED("imap.access_denied", R.string.passport_gimap_err_access_denied),
    SMTP_CONNECTION_FAILED("smtp.connection_failed", R.string.passport_gimap_err_smtp_connection_failed),
    SERVER_TIMEOUT("imap.timeout", R.string.passport_gimap_err_timeout),
    RATE_LIMIT_EXCEEDED("rate.limit_exceeded", R.string.passport_gimap_err_rate_limit);

    /** The code the backend sends. */
    public final String code;

    /** The title shown for the error. */
    public final int message;

    /** {@link #message} under the name the snackbar reads it by. */
    public final int messageRes;

    /** {@link #code} under the name the login task reads it by. */
    public final String errorMessage;

    ErrorCode(String code, int message) {
        this.code = code;
        this.message = message;
        this.messageRes = message;
        this.errorMessage = code;
    }

    /** The error the backend code {@code code} stands for, or null for a code not listed here. */
    public static ErrorCode from(String code) {
        for (ErrorCode errorCode : values()) {
            if (errorCode.code.equals(code)) {
                return errorCode;
            }
        }
        return null;
    }

    /** {@link #from} under the name the login task calls it by. */
    public static ErrorCode fromErrorMessage(String errorMessage) {
        return from(errorMessage);
    }

    /**
     * True for the errors about the address, the credentials or the servers, which the screen shows
     * beside its form; the others are shown as a passing message.
     */
    public static boolean isAuthError(ErrorCode errorCode) {
        return errorCode != UNKNOWN_ERROR && errorCode != RATE_LIMIT_EXCEEDED;
    }

    /**
     * True for the errors that the same input would only meet again: sign-in stays off until the
     * user edits the form.
     */
    public static boolean disablesSignIn(ErrorCode errorCode) {
        return errorCode == BAD_EMAIL || errorCode == IMAP_BAD_CREDENTIALS || errorCode == SMTP_BAD_CREDENTIALS;
    }
}
