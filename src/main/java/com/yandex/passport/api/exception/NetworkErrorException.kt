package com.yandex.passport.api.exception

/**
 * The backend answered with an error; the message holds the backend's error text.
 */
public class NetworkErrorException(message: String?) : Exception(message) {

    /**
     * The error [cause] raised, with its message as this one's.
     */
    public constructor(cause: Throwable) : this(cause.message) {
        initCause(cause)
    }
}
