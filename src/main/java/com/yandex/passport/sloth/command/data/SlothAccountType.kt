package com.yandex.passport.sloth.command.data

/**
 * The name some callers give [AccountTypeItem].
 */
typealias SlothAccountType = AccountTypeItem
