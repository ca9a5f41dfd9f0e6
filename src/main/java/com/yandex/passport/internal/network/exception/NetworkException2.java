/*
 * Passport exception that keeps a server error code in the public errorCode field alongside its
 * message. Subclasses in this package may set that code to null.
 */
package com.yandex.passport.internal.network.exception;

import com.yandex.passport.common.exception.PassportException;

public class NetworkException2 extends PassportException {
    public final String errorCode;

    public NetworkException2(String message, String errorCode) {
        super(message);
        this.errorCode = errorCode;
    }
}
