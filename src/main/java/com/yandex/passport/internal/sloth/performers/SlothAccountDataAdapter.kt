/*
 * Adapts GetOtpData to LimitedAccountData; the constructor reads kind but stores no field.
 */
package com.yandex.passport.internal.sloth.performers

import com.yandex.passport.api.limited.LimitedAccountData
import com.yandex.passport.sloth.command.data.GetOtpData

internal class SlothAccountDataAdapter(account: GetOtpData) : LimitedAccountData {
    init {
        account.kind
    }
}
