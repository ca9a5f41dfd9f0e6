package com.yandex.passport.internal.core.accounts

import android.content.Context
import com.yandex.passport.internal.storage.PreferenceStorage

/**
 * What the system accounts are kept with beside the account manager: the application context and
 * its preferences. The helper is handed one; no caller asks it for more yet.
 */
class AccountsStore(
    val context: Context,
    val preferenceStorage: PreferenceStorage,
)
