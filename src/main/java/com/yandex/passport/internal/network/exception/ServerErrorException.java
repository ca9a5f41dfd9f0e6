/*
 * NetworkException2 subtype for server errors that also keeps a details string in its own public
 * field.
 */
package com.yandex.passport.internal.network.exception;

public class ServerErrorException extends NetworkException2 {
    public final String details;

    public ServerErrorException(String message, String code, String details, String extra) {
        super(message, null);
        this.details = details;
    }
}
