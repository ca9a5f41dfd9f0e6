package com.yandex.passport.internal.sso

import android.content.Context
import com.yandex.passport.internal.analytics.EventReporter2

/**
 * Asks the SSO content providers of the other applications of the group ([applicationsResolver])
 * for their accounts, reporting failures to [eventReporter].
 */
class SsoContentProviderClient(
    private val context: Context,
    private val eventReporter: EventReporter2,
    private val applicationsResolver: SsoApplicationsResolver,
)
