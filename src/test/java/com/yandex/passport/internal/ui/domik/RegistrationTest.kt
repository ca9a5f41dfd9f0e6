package com.yandex.passport.internal.ui.domik

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.eldador.PassportScreenTest
import com.yandex.passport.R
import com.yandex.passport.api.AccountType
import com.yandex.passport.internal.di.DependencyContainer
import com.yandex.passport.internal.entities.AccountFilter
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.ui.domik.accountnotfound.AccountNotFoundFragment
import com.yandex.passport.internal.ui.domik.chooselogin.ChooseLoginFragment
import com.yandex.passport.internal.ui.domik.choosepassword.ChoosePasswordFragment
import com.yandex.passport.internal.ui.domik.lite.LiteMessageSentFragment
import com.yandex.passport.internal.ui.domik.litereg.username.LiteRegUsernameFragment
import com.yandex.passport.internal.ui.domik.litereg.choosepassword.ChoosePasswordFragment as LiteRegChoosePasswordFragment
import com.yandex.passport.internal.ui.domik.phone_number.PhoneNumberFragment
import com.yandex.passport.internal.ui.router.GlobalRouterActivity
import com.yandex.passport.internal.ui.router.SignIn
import com.yandex.passport.internal.ui.router.appLoginIntent
import com.yandex.passport.internal.ui.router.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * Registration and the magic link from the sign-in, on the stand-in passport backend: a free phone
 * number registers a new account by phone, an empty or refused number shows its message, the login
 * step after a number holds no number and refuses a taken login in words, the phone number screen's
 * mailing box, ticked, goes with the registration to the backend, an e-mail address leads to a
 * "link sent" screen with no check box and registers a lite account, asking for the name and
 * password its link asks for, and a lite account signs in, each once the stand-in confirms its link.
 */
class RegistrationTest : PassportScreenTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun Fragment.press(button: Int) {
        requireView().findViewById<View>(button).performClick()
        settle()
    }

    /** The account [uid] as the SDK stored it. */
    private fun stored(uid: com.yandex.passport.api.Uid) =
        DependencyContainer.getPassportProcessGlobalComponent().getAccountsRetriever().retrieve().findByUserId(Uid.from(uid))

    @Test
    fun anUnknownPhoneNumberRegistersANewAccountByItsSmsCodeNameAndPasswordWhichIsStoredAndReturned() {
        passport.backend.addFreeLogin("+79990001122")
        val signIn = SignIn(appLoginIntent())
        signIn.enterLogin("+79990001122")
        assertTrue("the free number led to ${signIn.screen.javaClass.simpleName}", signIn.screen is AccountNotFoundFragment)
        signIn.screen.press(R.id.button_next)
        signIn.screen.enter(R.id.input_code, passport.backend.sentCode("+79990001122"), next = false)
        signIn.screen.enter(R.id.edit_first_name, "Nina", next = false)
        signIn.screen.enter(R.id.edit_last_name, "Orlova")
        signIn.screen.enter(R.id.edit_login, "nina.orlova")
        signIn.screen.enter(R.id.edit_password, "n1na-Secret")

        val account = stored(signIn.signedIn())
        assertEquals("Nina Orlova", account?.displayName)
    }

    /**
     * The registration from the sign-in's phone number screen by [number], with its mailing box (shown
     * in its words) ticked, up to the login step.
     */
    private fun registerUpToTheLogin(number: String): SignIn {
        val signIn = SignIn(appLoginIntent())
        signIn.screen.press(R.id.action_registration)
        val mailing = signIn.screen.requireView().findViewById<CheckBox>(R.id.checkbox_unsubscribe_mailing)
        assertTrue("the mailing box is not shown", mailing.isShown)
        assertEquals(app.getString(R.string.passport_reg_unsubscribe_mailing), mailing.text.toString())
        mailing.performClick()
        signIn.screen.enter(R.id.edit_phone_number, number)
        signIn.screen.enter(R.id.input_code, passport.backend.sentCode(number), next = false)
        signIn.screen.enter(R.id.edit_first_name, "Nina", next = false)
        signIn.screen.enter(R.id.edit_last_name, "Orlova")
        assertTrue("the names led to ${signIn.screen.javaClass.simpleName}", signIn.screen is ChooseLoginFragment)
        return signIn
    }

    @Test
    fun anEmptyNumberAndOneTheBackendRefusesShowTheirMessage() {
        passport.backend.refusePhoneNumber("+79990009999")
        val signIn = SignIn(appLoginIntent())
        signIn.screen.press(R.id.action_registration)
        assertTrue(signIn.screen is PhoneNumberFragment)
        for (number in listOf("", "+79990009999")) {
            signIn.screen.enter(R.id.edit_phone_number, number)
            val dialog = ShadowAlertDialog.getLatestAlertDialog()
            assertTrue("no message for '$number'", dialog?.isShowing == true)
            assertEquals(app.getString(R.string.passport_error_phone_number_invalid), shadowOf(dialog).message.toString())
            dialog.dismiss()
        }
    }

    @Test
    fun theLoginFieldAfterAPhoneNumberHoldsNoNumber() {
        val login = registerUpToTheLogin("+79990002233").screen.requireView().findViewById<EditText>(R.id.edit_login).text.toString()
        assertTrue("the login field holds '$login'", login.isEmpty() || login.startsWith("nina.orlova"))
    }

    @Test
    fun aTakenLoginShowsItsMessageAndAFreeOneRegistersWithTheTickedMailingChoice() {
        passport.backend.addPasswordAccount("nina.taken", "secret", "master-taken", 7171L, "Nina Taken")
        val signIn = registerUpToTheLogin("+79990003344")
        signIn.screen.enter(R.id.edit_login, "nina.taken")
        assertEquals(app.getString(R.string.passport_error_login_taken), signIn.screen.error())
        // Typed, then Next, as a user does: the field's check of the new text has run by then.
        signIn.screen.enter(R.id.edit_login, "nina.free", next = false)
        signIn.screen.press(R.id.button_next)
        assertTrue("the free login led to ${signIn.screen.javaClass.simpleName}", signIn.screen is ChoosePasswordFragment)
        signIn.screen.enter(R.id.edit_password, "n1na-Secret")
        assertEquals("Nina Orlova", stored(signIn.signedIn())?.displayName)
        // UnsubscribeMailingStatus.SHOWED_CHECKED, as the register request sends it.
        assertEquals("true", passport.backend.mailingChoice("nina.free"))
    }

    /** The check boxes shown under this view. */
    private fun View.shownCheckBoxes(): List<View> = when {
        this is CheckBox && isShown -> listOf(this)
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).shownCheckBoxes() }
        else -> emptyList()
    }

    /**
     * The e-mail registration of [address] up to its "link sent" screen. The app's own filter takes
     * no lite account: it runs as an app whose filter takes them opens the sign-in, with the lite
     * registration on.
     */
    private fun registerByEmail(address: String): SignIn {
        app.getSharedPreferences("experiments_overrides", Context.MODE_PRIVATE).edit().putString("turn_superlite_reg_on", "1").commit()
        passport.backend.addFreeLogin(address)
        val filter = AccountFilter.Builder().include(AccountType.LITE).build()
        val signIn = SignIn(GlobalRouterActivity.createLoginIntent(app, LoginProperties.Builder().setAccountFilter(filter).build()))
        signIn.screen.press(R.id.action_registration)
        signIn.screen.press(R.id.button_lite_registration)
        signIn.screen.enter(R.id.edit_login, address)
        assertTrue("the address led to ${signIn.screen.javaClass.simpleName}", signIn.screen is LiteMessageSentFragment)
        return signIn
    }

    @Test
    fun anEmailRegistrationShowsItsLinkSentScreenWithoutACheckBoxAndStoresTheLiteAccountOnceItsLinkIsOpened() {
        // A browser and a mail app, as a phone has them, for the "link sent" screen's browser and Next buttons.
        for ((activity, filter) in mapOf(
            ComponentName("com.android.browser", "com.android.browser.BrowserActivity") to
                IntentFilter(Intent.ACTION_VIEW).apply { addDataScheme("http"); addDataScheme("https") },
            ComponentName("com.android.email", "com.android.email.ComposeActivity") to
                IntentFilter(Intent.ACTION_SENDTO).apply { addDataScheme("mailto") },
        )) {
            filter.addCategory(Intent.CATEGORY_DEFAULT)
            shadowOf(app.packageManager).addActivityIfNotPresent(activity)
            shadowOf(app.packageManager).addIntentFilterForActivity(activity, filter)
        }
        val signIn = registerByEmail("rita.lom@example.com")
        val view = signIn.screen.requireView()
        assertEquals(emptyList<View>(), view.shownCheckBoxes())
        assertTrue("the message holds no address", view.findViewById<TextView>(R.id.text_message).text.contains("rita.lom@example.com"))
        assertTrue("Next is not shown", view.findViewById<View>(R.id.button_next).isShown)
        assertTrue("the browser button is not shown", view.findViewById<View>(R.id.button_browser).isShown)

        passport.backend.openMagicLink("rita.lom@example.com")
        settle()
        assertEquals("rita.lom@example.com", stored(signIn.signedIn())?.displayName)
    }

    @Test
    fun anEmailRegistrationWhoseLinkAsksForANameAndAPasswordAsksForEachOnce() {
        val signIn = registerByEmail("lena.lom@example.com")
        passport.backend.askLiteData("lena.lom@example.com", "{\"name\":\"required\",\"password\":\"required\"}")
        passport.backend.openMagicLink("lena.lom@example.com")
        settle()
        assertTrue("the link led to ${signIn.screen.javaClass.simpleName}", signIn.screen is LiteRegUsernameFragment)
        signIn.screen.enter(R.id.edit_first_name, "Rita", next = false)
        signIn.screen.requireView().findViewById<View>(R.id.edit_last_name).requestFocus()
        signIn.screen.enter(R.id.edit_last_name, "Lom")
        assertTrue("the name led to ${signIn.screen.javaClass.simpleName}", signIn.screen is LiteRegChoosePasswordFragment)
        signIn.screen.enter(R.id.edit_password, "r1ta-Secret")
        assertEquals("Rita Lom", stored(signIn.signedIn())?.displayName)
    }

    @Test
    fun aLiteAccountSignsInByItsMagicLinkOnceTheLinkIsOpened() {
        passport.backend.addLiteAccount("lite@example.com", "master-lite", 6161L, "Lia")
        val signIn = SignIn(appLoginIntent())
        signIn.enterLogin("lite@example.com")
        assertTrue("the lite login led to ${signIn.screen.javaClass.simpleName}", signIn.screen is LiteMessageSentFragment)

        passport.backend.openMagicLink("lite@example.com")
        settle()
        assertEquals("Lia", stored(signIn.signedIn())?.displayName)
    }
}
