/*
 * Wraps an AccountFilter as an EntryValue so it is written under FilterKey.
 */
package com.yandex.passport.internal.methods

import com.yandex.passport.internal.entities.AccountFilter

internal class FilterValue : EntryValue<AccountFilter> {
    constructor(filter: AccountFilter) : super(FilterKey, filter)
}
