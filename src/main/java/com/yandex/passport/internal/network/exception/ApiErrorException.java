/*
 * Network exception that carries only a message, passed straight up to NetworkException.
 */
package com.yandex.passport.internal.network.exception;

public class ApiErrorException extends NetworkException {
    public ApiErrorException(String message) {
        super(message);
    }
}
