/*
 * Wraps an account name String as an EntryValue keyed by AccountNameMethod.
 */
package com.yandex.passport.internal.methods

internal class AccountNameCall(accountName: String) : EntryValue<String>(AccountNameMethod, accountName)
