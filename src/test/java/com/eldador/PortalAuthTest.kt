package com.eldador

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.descendants
import app.js.bridge.JsFunction
import com.yandex.go.ui.PlatformActivity
import com.yandex.passport.R
import com.yandex.passport.internal.di.DependencyContainer
import com.yandex.passport.internal.ui.bind_phone.phone_number.PhoneNumberFragment
import com.yandex.passport.internal.ui.domik.AuthTrack
import com.yandex.passport.internal.ui.domik.DomikActivity
import com.yandex.passport.internal.ui.domik.password.PasswordFragment
import com.yandex.passport.internal.ui.challenge.logout.LogoutActivity
import com.yandex.passport.internal.ui.challenge.logout.bottomsheet.LogoutBottomsheetActivity
import com.yandex.passport.internal.ui.router.GlobalRouterActivity
import com.yandex.passport.internal.ui.router.SignIn
import com.yandex.passport.internal.ui.router.settle
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration

/**
 * The page's account functions (goplatform.private.portalAuth.*, user.updateSession) called
 * through the launcher's JS bridge, as the page calls them, against the stand-in passport backend:
 * the screens they open and what the page is answered.
 */
class PortalAuthTest : PassportScreenTest() {

    companion object {
        /**
         * Prefix of the account functions; each call appends the function's name, as in
         * "$AUTH.login".
         */
        private const val AUTH = "goplatform.private.portalAuth"
    }

    private val app get() = RuntimeEnvironment.getApplication() as RidaApplication
    private lateinit var launcher: ActivityController<PlatformActivity>
    private lateinit var webView: WebView
    /**
     * Callback ids count up per test instance; JUnit builds a new instance for each test, so each
     * test's first id is "1".
     */
    private var lastId = 0

    @Before
    fun startTheApp() {
        // The same launcher intent the app's start uses, so the activity builds its page and
        // bridge as on a real launch.
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, PlatformActivity::class.java)
        launcher = Robolectric.buildActivity(PlatformActivity::class.java, launch).setup()
        // Lets the start's queued work run before the view tree is searched.
        settle()
        // The first WebView under the decor view is the page's window, whose bridge every `call`
        // and `answer` uses.
        webView = (launcher.get().window.decorView as ViewGroup).descendants.filterIsInstance<WebView>().first()
    }

    @After
    fun closeTheApp() {
        // Its screen starter stops with it, so a later test's launcher gets the screens to start.
        launcher.pause().stop().destroy()
    }

    /** Calls the page's function [name] as the page's script does; returns the call's callback id. */
    private fun call(name: String, vararg args: String): String {
        // The id is raised before use, so the id returned here is the one the app echoes back in
        // its callback.
        val id = (++lastId).toString()
        val native = shadowOf(webView).getJavascriptInterface(JsFunction.NATIVE_INTERFACE)
        // The interface's `invoke` takes the function name, the callback id and a JSON array of
        // arguments. `isAccessible` lets reflection call it whatever its visibility.
        native.javaClass.getMethod("invoke", String::class.java, String::class.java, String::class.java)
            .apply { isAccessible = true }
            .invoke(native, name, id, JSONArray(args.toList()).toString())
        return id
    }

    /** What the app answered the page's call [id] of [name]: the callback's error, result and clean arguments. */
    private fun answer(name: String, id: String): String {
        // Everything after this prefix is the answer. For example,
        // `window.__goplatformCallback("n", "3", null, null, false)` yields "null, null, false"
        // once the closing parenthesis is removed.
        val call = "window.__goplatformCallback(\"$name\", \"$id\", "
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            val js = shadowOf(webView).lastEvaluatedJavascript
            // Matching by name and id keeps an earlier call's callback from counting as this one's
            // answer.
            if (js != null && js.contains(call)) return js.substringAfter(call).removeSuffix(")")
            Thread.sleep(20)
        }
        // The last script is included in the error, so a failure shows what the page got instead.
        throw AssertionError("the page got no answer to $name; last script: " + shadowOf(webView).lastEvaluatedJavascript)
    }

    /** The screen the launcher was asked to start for [requestCode]. */
    private fun started(requestCode: Int): ShadowActivity.IntentForResult {
        // Runs pending work first, so the start the call asked for has been recorded before it is
        // read.
        settle()
        // Reading the next started activity consumes it, so each start can be checked only once.
        val started = shadowOf(launcher.get()).nextStartedActivityForResult
        assertNotNull("the launcher started no screen", started)
        // The request code tells which function opened the screen: 1001 for login, 1002 for
        // bindPhone and 1005 for logout in these tests.
        assertEquals(requestCode, started.requestCode)
        // Every account function is expected to go through the global router rather than start its
        // screens directly.
        assertEquals(GlobalRouterActivity::class.java.name, started.intent.component?.className)
        return started
    }

    /** The page's login with the stand-in's login and password: the page's answer once the sign-in returns. */
    private fun signIn(login: String, password: String): String {
        val id = call("$AUTH.login")
        val start = started(1001)
        // The sign-in screens are driven from the router intent the launcher started, since
        // Robolectric runs no activity that is only started.
        val signIn = SignIn(start.intent)
        signIn.enterLogin(login)
        signIn.enterPassword(password)
        return handBack(start, signIn, "$AUTH.login", id)
    }

    /** The page's answer to its call [id] of [name] once the screens of [start] hand their result back to the launcher. */
    private fun handBack(start: ShadowActivity.IntentForResult, signIn: SignIn, name: String, id: String): String {
        signIn.handBack()
        // Stands in for the system: the router's result code and intent reach the launcher's
        // result handling under the original start intent.
        shadowOf(launcher.get()).receiveResult(start.intent, shadowOf(signIn.globalRouter).resultCode, shadowOf(signIn.globalRouter).resultIntent)
        return answer(name, id)
    }

    /**
     * Cookies stored for the web host's address; tests compare them before and after a session
     * change.
     */
    private fun sessionCookies(): String? = CookieManager.getInstance().getCookie(webHost.host.url())

    @Test
    fun loginSignsInAndThePageGetsTheAccountItsTokenAndItsInfo() {
        passport.backend.addPasswordAccount("alice", "secret", "master-alice", 4242L, "Alice")

        val account = signIn("alice", "secret")
        // The login's answer has no error, and its result starts with the uid as a string.
        assertTrue(account, account.startsWith("null, {\"uid\":\"4242\""))
        assertTrue(account, account.contains("\"login\":\"alice\",\"displayName\":\"Alice\""))

        assertEquals("null, {\"authToken\":\"client-master-alice\"}, false", answer("$AUTH.getAuthToken", call("$AUTH.getAuthToken")))
        val info = answer("$AUTH.getUserInfo", call("$AUTH.getUserInfo"))
        assertTrue(info, info.startsWith("null, {\"uid\":\"4242\"") && info.contains("\"displayName\":\"Alice\""))
    }

    @Test
    fun withNoAccountTheTokenAndTheSessionUpdateAnswerErrors() {
        // With nobody signed in, the answer carries an error message, a null result and true as
        // its last argument, instead of a token.
        assertEquals("\"user is not authorized\", null, true", answer("$AUTH.getAuthToken", call("$AUTH.getAuthToken")))
        val update = "goplatform.private.user.updateSession"
        assertEquals("\"user is not authorized\", null, true", answer(update, call(update)))
    }

    @Test
    fun updateSessionOpensANewWebSessionOfTheAccount() {
        passport.backend.addPasswordAccount("carol", "secret", "master-carol", 4545L, "Carol")
        signIn("carol", "secret")
        val before = sessionCookies()

        val update = "goplatform.private.user.updateSession"
        assertEquals("null, null, false", answer(update, call(update)))
        // A successful update answers null, null, false and must change the stored cookies, which
        // shows a new web session was written.
        assertNotEquals(before, sessionCookies())
    }

    @Test
    fun logoutSignsOutTellsThePageAndClearsTheCredentials() {
        passport.backend.addPasswordAccount("dave", "secret", "master-dave", 4646L, "Dave")
        signIn("dave", "secret")
        // The sign-in itself must already have left a session cookie, so the logout's effect on
        // credentials can be told apart.
        assertTrue(sessionCookies()!!.contains("yandexuid="))

        val id = call("$AUTH.logout")
        val start = started(1005)
        // The router is built by hand from the launcher's request; it then starts the logout sheet
        // itself.
        val router = Robolectric.buildActivity(GlobalRouterActivity::class.java, start.intent).setup().get()
        settle()
        val sheetStart = shadowOf(router).nextStartedActivity
        assertEquals(LogoutBottomsheetActivity::class.java.name, sheetStart.component?.className)
        val sheet = Robolectric.buildActivity(LogoutBottomsheetActivity::class.java, sheetStart).setup().get()
        // The sheet offers its choices after a short pause.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The user picks the logout of this app on the sheet.
        val thisApp = sheet.getString(R.string.passport_logout_this_app)
        ((sheet.window.decorView as ViewGroup).descendants.first { it is TextView && it.text == thisApp }.parent as View).performClick()
        settle()
        // The sheet hands the chosen logout to the challenged logout screen.
        val logoutStart = shadowOf(sheet).nextStartedActivityForResult
        val logout = Robolectric.buildActivity(LogoutActivity::class.java, logoutStart.intent).setup().get()
        settle()
        shadowOf(sheet).receiveResult(logoutStart.intent, shadowOf(logout).resultCode, shadowOf(logout).resultIntent)
        assertTrue(sheet.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(sheet).resultCode)
        shadowOf(router).receiveResult(sheetStart, shadowOf(sheet).resultCode, shadowOf(sheet).resultIntent)
        settle()
        shadowOf(launcher.get()).receiveResult(start.intent, shadowOf(router).resultCode, shadowOf(router).resultIntent)

        assertEquals("null, null, false", answer("$AUTH.logout", id))
        // After the logout, the app's own stored credentials hold no uid, so token requests fail
        // again.
        assertFalse(app.getComponent().credentialsStorage.hasUid())
        assertEquals("\"user is not authorized\", null, true", answer("$AUTH.getAuthToken", call("$AUTH.getAuthToken")))
    }

    @Test
    fun bindPhoneOpensTheBindingOnThePagesNumber() {
        passport.backend.addPasswordAccount("erin", "secret", "master-erin", 4747L, "Erin")
        signIn("erin", "secret")

        call("$AUTH.bindPhone", """{"phoneNumber":"+79001234567","disablePhoneEditing":true}""")
        val binding = SignIn(started(1002).intent).domik
        val screen = binding.supportFragmentManager.findFragmentById(R.id.container) as PhoneNumberFragment
        // Only '+' and digits are compared, because the input may format the number with other
        // characters.
        assertEquals("+79001234567", screen.phoneNumberInput.text.toString().filter { it == '+' || it.isDigit() })
        // disablePhoneEditing leaves the prefilled number unchangeable.
        assertFalse(screen.phoneNumberInput.isEnabled)
    }

    /** The page's bindPhone of [number] for the signed-in account, with Next pressed on its screen: the call's id, its start and screens. */
    private fun bindPhone(number: String): Triple<String, ShadowActivity.IntentForResult, SignIn> {
        val id = call("$AUTH.bindPhone", """{"phoneNumber":"$number"}""")
        val start = started(1002)
        val signIn = SignIn(start.intent)
        // Next on the number screen makes the backend send a code to that number.
        signIn.domik.findViewById<View>(R.id.button_next).performClick()
        settle()
        return Triple(id, start, signIn)
    }

    private fun DomikActivity.enterCode(code: String) {
        // Setting the text is enough to submit the code; the settle that follows lets the check
        // and its reply run.
        findViewById<EditText>(R.id.input_code).setText(code)
        settle()
    }

    @Test
    fun bindPhoneBindsEachAccountsNumberByTheSmsCodeItsOwnerReads() {
        passport.backend.addPasswordAccount("erin", "secret", "master-erin", 4747L, "Erin")
        signIn("erin", "secret")

        val (id, start, signIn) = bindPhone("+79001234567")
        val binding = signIn.domik
        val code = passport.backend.sentCode("+79001234567")
        // Always enters a code that differs from the one sent, whichever it is.
        binding.enterCode(if (code == "111111") "222222" else "111111")
        assertEquals(app.getString(R.string.passport_error_code_invalid), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        // A wrong code shows the invalid-code dialog and binds nothing.
        assertNull(passport.backend.boundPhone(4747L))
        binding.enterCode(code)
        assertTrue("the binding did not end", binding.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(binding).resultCode)
        assertEquals("+79001234567", passport.backend.boundPhone(4747L))
        assertEquals("null, null, false", handBack(start, signIn, "$AUTH.bindPhone", id))

        // Fred signs in as the app's login leaves an account: stored by the SDK, then kept by the app.
        val fred = passport.storeAccount(4848L, "master-fred", "Fred")
        app.getComponent().credentialsStorage.saveAccount(
            DependencyContainer.getPassportProcessGlobalComponent().getAccountsRetriever().retrieve().findByUserId(fred)!!
        )
        val second = bindPhone("+79007654321").third.domik
        second.enterCode(passport.backend.sentCode("+79007654321"))
        assertTrue("the second binding did not end", second.isFinishing)
        assertEquals("+79007654321", passport.backend.boundPhone(4848L))
        // Erin's binding from before is untouched by Fred's.
        assertEquals("+79001234567", passport.backend.boundPhone(4747L))
    }

    @Test
    fun bindPhoneWithATokenTheBackendRefusesOpensTheReloginOfTheAccount() {
        passport.backend.addPasswordAccount("gail", "secret", "master-gail", 4949L, "Gail")
        signIn("gail", "secret")
        // The backend now rejects this master token, so the binding cannot proceed with the stored
        // account.
        passport.backend.refuseMasterToken("master-gail")

        val binding = bindPhone("+79001230000").third.domik
        // The relogin finds the account signs in by password and asks for it.
        val screen = binding.supportFragmentManager.findFragmentById(R.id.container)
        assertTrue("the relogin led to ${screen?.javaClass?.simpleName}", screen is PasswordFragment)
        // The relogin opens on the password screen for the same login rather than on phone
        // binding.
        assertEquals("gail", ((screen as PasswordFragment).currentTrack as AuthTrack).login)
        assertNull(passport.backend.boundPhone(4949L))
    }
}
