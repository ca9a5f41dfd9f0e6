package com.yandex.passport.internal.ui.domik.common

import android.content.Intent
import android.os.Looper
import android.widget.Button
import com.eldador.RidaApplication
import com.yandex.passport.R
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.di.DependencyContainer
import com.yandex.passport.internal.entities.AccountFilter
import com.yandex.passport.internal.network.response.SmsResult
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.ui.base.BackStackRecord
import com.yandex.passport.internal.ui.domik.AuthBySmsFragmentCallable
import com.yandex.passport.internal.ui.domik.AuthTrack
import com.yandex.passport.internal.ui.domik.DomikActivity
import com.yandex.passport.internal.ui.domik.smsauth.SmsAuthFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

/**
 * The code entry after an SMS was sent: its resend button counts down the delay the backend gave
 * and only then offers a new SMS; each new SMS starts the count of its own delay.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RidaApplication::class)
class SmsResendCountdownTest {

    @Test
    fun theResendButtonWaitsForTheDelayOfTheSentSms() {
        (RuntimeEnvironment.getApplication() as RidaApplication).getComponent().pushAck
        assertTrue("the passport component was never built", DependencyContainer.initialized.await(60, TimeUnit.SECONDS))
        val properties = LoginProperties(filter = AccountFilter.Builder().setPrimaryEnvironment(Environment.PRODUCTION).build())
        val intent = Intent(RuntimeEnvironment.getApplication(), DomikActivity::class.java).putExtras(properties.toBundle())
        val activity = Robolectric.buildActivity(DomikActivity::class.java, intent).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()

        // The route to the code entry, as the sign-in by SMS takes it once the SMS was sent.
        @Suppress("UNCHECKED_CAST")
        val screen = AuthBySmsFragmentCallable(AuthTrack.create(properties, null), SmsResult.Success(30_000L, null, 6)) as Callable<androidx.fragment.app.Fragment>
        activity.commonViewModel.showFragmentEvent.postValue(BackStackRecord(screen, SmsAuthFragment.TAG, false))
        looper.idle()

        val fragment = activity.supportFragmentManager.findFragmentById(R.id.container) as SmsAuthFragment
        val resend = fragment.requireView().findViewById<Button>(R.id.button_resend_sms)
        assertCounting(resend, 30)

        // A new SMS from the view model restarts the count with its own delay; with none left the
        // button offers the resend at once.
        val listener = fragment.viewModel as DomikSmsFragmentBase.SmsActionListener<*>
        listener.resultLiveData.value = SmsResult.Success(60_000L, null, 6)
        looper.idle()
        assertCounting(resend, 60)

        listener.resultLiveData.value = SmsResult.Success(0L, null, 6)
        looper.idle()
        assertEquals(resend.context.getString(R.string.passport_sms_resend_button), resend.text.toString())
        assertTrue(resend.isClickable)
    }

    /** The button shows the seconds left of [seconds] (the last one may have begun) and takes no click. */
    private fun assertCounting(resend: Button, seconds: Int) {
        val shown = resend.text.toString()
        val expected = listOf(seconds, seconds - 1).map { resend.context.getString(R.string.passport_sms_resend_button_placeholder, it.toString()) }
        assertTrue("shows \"$shown\"", shown in expected)
        assertFalse(resend.isClickable)
    }
}
