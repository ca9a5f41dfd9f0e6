package com.yandex.passport.api

/**
 * How many accounts the picker needs to be stored before it lets the user choose.
 */
public enum class AccountSelectionMode {
    ONE_OR_MORE_ACCOUNT,
}
