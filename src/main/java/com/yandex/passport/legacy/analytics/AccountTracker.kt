package com.yandex.passport.legacy.analytics

import com.yandex.passport.common.analytics.AnalyticsHelper
import com.yandex.passport.internal.analytics.EventReporter2
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper

/**
 * The legacy analytics' account tracker the process component hands out: it holds the account
 * manager helper, the event reporter and the analytics helper it reports with.
 */
class AccountTracker(
    private val androidAccountManagerHelper: AndroidAccountManagerHelper,
    private val eventReporter: EventReporter2,
    private val analyticsHelper: AnalyticsHelper,
)
