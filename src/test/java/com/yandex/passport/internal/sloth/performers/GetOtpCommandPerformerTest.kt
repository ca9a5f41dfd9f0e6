/*
 * Checks how the OTP command performer turns a two-factor OTP provider into a command result. A
 * password from the provider comes back as a Left holding a StringResult. A missing provider or a
 * null password comes back as a Right holding a CommandError with its own code. Each call runs the
 * suspend performCommand through runBlocking with the same command data and params.
 */
package com.yandex.passport.internal.sloth.performers

import app.util.either.Either
import com.yandex.passport.api.limited.LimitedAccountData
import com.yandex.passport.api.limited.TwoFactorOtpProvider
import com.yandex.passport.sloth.command.CommandError
import com.yandex.passport.sloth.command.StringResult
import com.yandex.passport.sloth.command.data.GetOtpData
import com.yandex.passport.common.account.AccountData
import com.yandex.passport.common.properties.TestProperties
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.data.SlothParams2
import com.yandex.passport.sloth.data.SlothTheme
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class GetOtpCommandPerformerTest {

    private val data = GetOtpData(kind = "portal", uid = "1", machineReadableLogin = "login")
    private val params = SlothParams(SlothParams2.UserMenuParams(SlothTheme.LIGHT), AccountData.PRODUCTION, null, TestProperties())

    /**
     * Builds a provider that ignores the account and always returns otp, so passing null models a
     * host that has no password to give.
     */
    private fun provider(otp: String?) = object : TwoFactorOtpProvider {
        override fun getOtp(account: LimitedAccountData): String? = otp
    }

    @Test
    fun theHostsPasswordIsTheAnswer() {
        val result = runBlocking { GetOtpCommandPerformer(provider("123456")).performCommand(params, data) }
        assertEquals(StringResult("123456"), (result as Either.Left).value)
    }

    @Test
    fun noProviderOrNoPasswordIsAnObtainingError() {
        val noProvider = runBlocking { GetOtpCommandPerformer(null).performCommand(params, data) }
        val noPassword = runBlocking { GetOtpCommandPerformer(provider(null)).performCommand(params, data) }
        // The two failures differ only by code: no_provider when the performer was built with
        // null, no_otp when the provider answered null.
        assertEquals("otp_obtaining_error_no_provider", ((noProvider as Either.Right).value as CommandError).code)
        assertEquals("otp_obtaining_error_no_otp", ((noPassword as Either.Right).value as CommandError).code)
    }
}
