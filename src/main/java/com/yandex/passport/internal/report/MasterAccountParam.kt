/*
 * Reports the master account as "master_account", formatted by masterAccountToString; with no
 * account the value is the text "null".
 */
package com.yandex.passport.internal.report

import app.bradenix.network.masterAccountToString
import com.yandex.passport.internal.account.PassportAccount

internal class MasterAccountParam(masterAccount: PassportAccount?) : ReportParam {
    override val name: String = "master_account"
    override val value: String = if (masterAccount != null) masterAccount.masterAccountToString() else "null"

    override fun shouldReport(): Boolean {
        return true
    }
}
