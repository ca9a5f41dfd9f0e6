/*
 * NetworkException2 subtype whose constructor passes its message and error code up to the parent.
 */
package com.yandex.passport.internal.network.exception;

public class ResponseException extends NetworkException2 {
    public ResponseException(String message, String errorCode, String extra) {
        super(message, errorCode);
    }
}
