package com.yandex.passport.internal

/**
 * The name some callers give [AccountItem], a row of the accounts table.
 */
typealias AccountRow = AccountItem
