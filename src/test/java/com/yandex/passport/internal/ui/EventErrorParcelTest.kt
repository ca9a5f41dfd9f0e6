package com.yandex.passport.internal.ui

import android.os.Bundle
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EventErrorParcelTest {

    /** A screen gets the error to show in its arguments and must read back an EventError. */
    @Test
    fun errorInArgumentsComesBackWithCodeAndCause() {
        val arguments = Bundle()
        arguments.putParcelable("error_code", EventError("captcha.required", IllegalStateException("boom")))
        arguments.putParcelable("plain", EventError("login.empty"))

        val parcel = Parcel.obtain()
        parcel.writeBundle(arguments)
        parcel.setDataPosition(0)
        val restored = parcel.readBundle(javaClass.classLoader)!!
        parcel.recycle()

        val error = restored.getParcelable<EventError>("error_code")!!
        assertEquals("captcha.required", error.errorCode)
        assertTrue(error.exception is IllegalStateException)
        assertEquals("boom", error.exception!!.message)
        val plain = restored.getParcelable<EventError>("plain")!!
        assertEquals("login.empty", plain.errorCode)
        assertNull(plain.exception)
    }
}
