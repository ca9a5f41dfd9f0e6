package com.eldador

import com.yandex.passport.internal.provider.InternalProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/**
 * The app's start in the account SDK's own process, where it checks the SDK's entries in the
 * manifest (ManifestValidator) before building the SDK's component.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PassportProcessStartTest.PassportProcessApplication::class)
class PassportProcessStartTest {

    /** The app as the SDK's process creates it: its InternalProvider was created before the app's onCreate. */
    class PassportProcessApplication : RidaApplication() {
        init {
            InternalProvider.isInPassportProcess = true
        }
    }

    @After
    fun leaveTheSdkProcess() {
        InternalProvider.isInPassportProcess = false
    }

    @Test
    fun manifestCheckOfTheStartReportsNoError() {
        val logs = ShadowLog.getLogs()
        assertEquals(
            logs.filter { it.msg == "validateAndThrow" }.joinToString("\n") { it.throwable.message.toString() },
            "validateAndThrow: end: errorList.size()=0 fatalErrorList.size()=0",
            logs.single { it.msg.startsWith("validateAndThrow: end") }.msg
        )
    }
}
