package com.yandex.passport.internal.ui.domik

import android.content.DialogInterface
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.eldador.PassportScreenTest
import com.eldador.findText
import com.yandex.passport.R
import com.yandex.passport.api.LoginResult
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.ui.bouncer.BouncerActivity
import com.yandex.passport.internal.ui.domik.captcha.CaptchaFragment
import com.yandex.passport.internal.ui.domik.smsauth.SmsAuthFragment
import com.yandex.passport.internal.ui.domik.totp.TotpFragment
import com.yandex.passport.internal.ui.router.GlobalRouterActivity
import com.yandex.passport.internal.ui.router.LoginRouterActivity
import com.yandex.passport.internal.ui.router.SignIn
import com.yandex.passport.internal.ui.router.appLoginIntent
import com.yandex.passport.internal.ui.router.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration

/**
 * The steps a sign-in from the app's login may ask for, answered by the stand-in passport backend
 * for the logins each test gives that step: a captcha, an SMS code and a one-time password, each
 * wrong once and then right; a new captcha picture; and the account chooser of the accounts signed in
 * there, whose password screens show no check box.
 */
class SignInStepsTest : PassportScreenTest() {

    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    /** The password screen hides its browser check box, which has its words for when its flag shows it. */
    private fun Fragment.showsNoCheckBox() {
        val box = requireView().findViewById<CheckBox>(R.id.checkbox_native_to_browser)
        assertEquals(View.GONE, box.visibility)
        assertEquals(string(R.string.passport_native_to_browser_checkbox), box.text.toString())
    }

    /**
     * The sign-in of a login whose sign-in asks for [step] with the right answer [answer], from the
     * app's login up to that step: the login and, unless the step replaces it, its password entered.
     */
    private fun signInAsking(step: String, answer: String, uid: Long): SignIn {
        passport.backend.addPasswordAccount("user-$uid", "secret", "master-$uid", uid, "User $uid")
        passport.backend.addStep("user-$uid", step, answer)
        return SignIn(appLoginIntent()).apply {
            enterLogin("user-$uid")
            if (step != "sms_code") enterPassword("secret")
        }
    }

    @Test
    fun aCaptchaShowsItsErrorAfterAWrongAnswerAndSignsInAfterTheRightOne() {
        val signIn = signInAsking("captcha", "x7k2", 4545L)
        val captcha = signIn.screen as CaptchaFragment
        assertEquals(View.VISIBLE, captcha.requireView().findViewById<View>(R.id.image_captcha).visibility)

        captcha.enter(R.id.edit_captcha, "wrong")
        assertEquals(string(R.string.passport_error_captcha_not_matched), captcha.error())
        captcha.enter(R.id.edit_captcha, "x7k2")
        assertEquals(Uid.create(Environment.PRODUCTION, 4545L), signIn.signedIn())
    }

    @Test
    fun aNewCaptchaPictureIsShownAndTheRightAnswerThenSignsIn() {
        val signIn = signInAsking("captcha", "x7k2", 4444L)
        val image = signIn.screen.requireView().findViewById<ImageView>(R.id.image_captcha)
        val first = (image.drawable as BitmapDrawable).bitmap

        signIn.screen.requireView().findViewById<View>(R.id.button_captcha_reload).performClick()
        settle()
        assertTrue(signIn.screen is CaptchaFragment)
        assertNotSame(first, (image.drawable as BitmapDrawable).bitmap)
        signIn.screen.enter(R.id.edit_captcha, "x7k2")
        assertEquals(Uid.create(Environment.PRODUCTION, 4444L), signIn.signedIn())
    }

    @Test
    fun anSmsCodeSentOnTheSignInsTrackShowsAnErrorWhenWrongAndSignsInWhenRight() {
        // The stand-in sends the code only on the track its start opened for this login.
        val signIn = signInAsking("sms_code", "123456", 4646L)
        val sms = signIn.screen as SmsAuthFragment

        sms.enter(R.id.input_code, "654321", next = false)
        // The screen claims no code: the backend's "code.invalid" comes in a dialog, in its words.
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(string(R.string.passport_error_code_invalid), shadowOf(dialog).message.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        sms.enter(R.id.input_code, "123456", next = false)
        assertEquals(Uid.create(Environment.PRODUCTION, 4646L), signIn.signedIn())
    }

    @Test
    fun aOneTimePasswordShowsItsErrorWhenWrongAndSignsInWhenRight() {
        val signIn = signInAsking("rfc_otp", "246810", 4747L)
        val totp = signIn.screen as TotpFragment

        totp.enter(R.id.edit_totp, "000000")
        assertEquals(string(R.string.passport_error_otp_not_matched), totp.error())
        totp.enter(R.id.edit_totp, "246810")
        assertEquals(Uid.create(Environment.PRODUCTION, 4747L), signIn.signedIn())
    }

    @Test
    fun twoAccountsSignedInThroughPasswordScreensWithoutCheckBoxShowInTheChooserAndPickingOneSignsItIn() {
        passport.backend.addPasswordAccount("fay", "fay-secret", "master-fay", 4848L, "Fay")
        passport.backend.addPasswordAccount("gus", "gus-secret", "master-gus", 4949L, "Gus")
        SignIn(appLoginIntent()).run {
            enterLogin("fay")
            screen.showsNoCheckBox()
            enterPassword("fay-secret")
            signedIn()
        }
        // Fay is in the chooser now: the second account is added from it.
        val adding = openSignIn()
        adding.row(string(R.string.passport_acc_list_add_new_account)).performClick()
        settle()
        val login = Robolectric.buildActivity(DomikActivity::class.java, shadowOf(adding).nextStartedActivityForResult.intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        login.supportFragmentManager.fragments.last().enter(R.id.edit_login, "gus")
        login.supportFragmentManager.fragments.last().showsNoCheckBox()
        login.supportFragmentManager.fragments.last().enter(R.id.edit_password, "gus-secret")
        assertTrue("the second sign-in did not end", login.isFinishing)

        val picking = openSignIn()
        picking.row("Fay")
        picking.row("Gus").performClick()
        settle()
        assertEquals(Uid.create(Environment.PRODUCTION, 4949L), picking.signedIn())
    }
}

/** The screen the login screens show now. */
internal val SignIn.screen: Fragment get() = domik.supportFragmentManager.fragments.last()

/** Types [text] into [field] of the screen and, unless the screen goes on by itself, presses Next. */
internal fun Fragment.enter(field: Int, text: String, next: Boolean = true) {
    requireView().findViewById<EditText>(field).setText(text)
    if (next) requireView().findViewById<View>(R.id.button_next).performClick()
    settle()
}

internal fun Fragment.error(): String = requireView().findViewById<TextView>(R.id.text_error)
    .also { assertEquals(View.VISIBLE, it.visibility) }.text.toString()

/** The account the sign-in screen returned. */
internal fun BouncerActivity.signedIn(): com.yandex.passport.api.Uid {
    val result = BouncerActivity.Contract().parseResult(shadowOf(this).resultCode, shadowOf(this).resultIntent)
    assertTrue("the sign-in ended $result", result is LoginResult.LoggedIn)
    return (result as LoginResult.LoggedIn).uid
}

/** The account the sign-in screen returned once the login screens ended. */
internal fun SignIn.signedIn(): com.yandex.passport.api.Uid {
    assertTrue("the login screens did not end", domik.isFinishing)
    handBack()
    return bouncer.signedIn()
}

/** The sign-in screen as the app's login opens it, through the global and the login router. */
internal fun openSignIn(): BouncerActivity {
    var intent = appLoginIntent()
    for (router in listOf(GlobalRouterActivity::class.java, LoginRouterActivity::class.java)) {
        intent = shadowOf(Robolectric.buildActivity(router, intent).setup().get().also { settle() }).nextStartedActivity
    }
    return Robolectric.buildActivity(BouncerActivity::class.java, intent).setup().get().also { settle() }
}

/** The account chooser's row that shows [text]. */
internal fun BouncerActivity.row(text: String): View =
    generateSequence(window.decorView.findText(text)) { it.parent as? View }.first { it.hasOnClickListeners() }
