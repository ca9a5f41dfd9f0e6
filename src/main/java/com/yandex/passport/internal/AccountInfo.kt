/*
 * Declares the two optional names, primary and secondary, that an account exposes.
 */
package com.yandex.passport.internal

public interface AccountInfo {
    public val primaryName: String?
    public val secondaryName: String?
}
