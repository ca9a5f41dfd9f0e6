package com.yandex.passport.internal.analytics

import android.content.Context
import com.yandex.passport.common.Clock
import com.yandex.passport.internal.account.CurrentAccountManager
import com.yandex.passport.internal.database.AccountDatabaseHelper
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.properties.PassportProperties
import com.yandex.passport.internal.storage.PreferenceStorage

/**
 * Reports which account is the current one, and since when, to analytics.
 */
internal class CurrentAccountAnalyticsHelper(
    private val context: Context,
    private val preferenceStorage: PreferenceStorage,
    private val currentAccountManager: CurrentAccountManager,
    private val databaseHelper: DatabaseHelper,
    private val eventReporter: EventReporter2,
    private val properties: PassportProperties,
    private val legacyDatabaseHelper: AccountDatabaseHelper,
    private val clock: Clock,
)
