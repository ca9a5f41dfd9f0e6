/*
 * Wraps a StatusFetchMode as an EntryValue under UpgradeStatusMethod, an ordinal-based enum codec.
 */
package com.yandex.passport.internal.methods

import com.yandex.passport.internal.upgrader.StatusFetchMode

internal class UpgradeRequestCall(requestType: StatusFetchMode) : EntryValue<StatusFetchMode>(UpgradeStatusMethod, requestType)
