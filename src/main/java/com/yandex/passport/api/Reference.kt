package com.yandex.passport.api

/**
 * Reference to a uid object.
 */
public interface Reference {

    /**
     * Pairs a Uid with a non-null string value.
     */
    public val type: Uid

    public val value: String
}
