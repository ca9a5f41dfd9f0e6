/*
 * ResponseException for a rejected request, built from a message, a code and an extra string.
 */
package com.yandex.passport.internal.network.exception;

public class BadRequestException extends ResponseException {
    public BadRequestException(String message, String code, String extra) {
        super(message, null, extra);
    }
}
