/*
 * Drives the sign-in screens under Robolectric, starting from the app's login intent. openSignIn
 * builds each router activity in turn and hands the intent it started to the next one, ending at
 * BouncerActivity. openLogin then builds the DomikActivity that this bouncer started for a result.
 * The Fragment helpers type into fields, press buttons and read the visible error, and every press
 * is followed by settle so navigation and backend replies land before anything is asserted. store
 * registers an account with the backend and saves it through the accounts saver, so the chooser
 * lists it when the sign-in screen opens afterwards.
 */
package com.yandex.passport.internal.ui.domik

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import com.eldador.PassportScreenTest
import com.yandex.passport.R
import com.yandex.passport.api.LoginResult
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.internal.AuthAccount
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.di.DependencyContainer
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.entities.UserInfo
import com.yandex.passport.internal.stash.Stash
import com.yandex.passport.internal.ui.bouncer.BouncerActivity
import com.yandex.passport.internal.ui.domik.identifier.IdentifierFragment
import com.yandex.passport.internal.ui.domik.password.PasswordFragment
import com.yandex.passport.internal.ui.router.GlobalRouterActivity
import com.yandex.passport.internal.ui.router.LoginRouterActivity
import com.yandex.passport.internal.ui.router.appLoginIntent
import com.yandex.passport.internal.ui.social.SocialFragment
import com.yandex.passport.internal.ui.webview.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The steps of the sign-in from the app's login on the stand-in passport backend: the errors the
 * screens show, the account chooser (its close button ends the sign-in cancelled) and the social buttons.
 */
class SignInScreensTest : PassportScreenTest() {

    /**
     * Resolves against the running application, so assertions compare with the same text the
     * screens display for that resource.
     */
    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    /** Lets the main thread and the requests it waits on run until nothing is left. */
    private fun settle() {
        // Ten rounds of idling the main looper with a 100 ms sleep between them give work on other
        // threads about a second to post results, and each idle runs what those results queued. A
        // reply that comes later leaves the test looking at the earlier screen.
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
    }

    /** The sign-in screen as the app's login opens it: through the global and the login router. */
    private fun openSignIn(): BouncerActivity {
        // Each router ends by starting the next activity, and nextStartedActivity takes that
        // intent from the shadow, so each build gets exactly what the previous router produced.
        val globalRouter = Robolectric.buildActivity(GlobalRouterActivity::class.java, appLoginIntent()).setup().get()
        settle()
        val loginRouter = Robolectric.buildActivity(LoginRouterActivity::class.java, shadowOf(globalRouter).nextStartedActivity).setup().get()
        settle()
        return Robolectric.buildActivity(BouncerActivity::class.java, shadowOf(loginRouter).nextStartedActivity).setup().get().also { settle() }
    }

    /** The login screens that [bouncer] opened last, once their login field takes input. */
    private fun openLogin(bouncer: BouncerActivity = openSignIn()): DomikActivity {
        // The started intent is taken off the bouncer's shadow, so a second call on the same
        // bouncer sees only a later start, or null, which fails the assertion.
        val start = shadowOf(bouncer).nextStartedActivityForResult
        assertNotNull("the sign-in screen opened no login screen", start)
        return Robolectric.buildActivity(DomikActivity::class.java, start.intent).setup().get().also {
            // The login field stays disabled while the screen waits for a saved login.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        }
    }

    /** The screen the login screens show now. */
    private val DomikActivity.screen: Fragment get() = supportFragmentManager.fragments.last()

    /**
     * Only sets the text and presses nothing; callers press Next themselves.
     */
    private fun Fragment.type(field: Int, text: String) = requireView().findViewById<EditText>(field).setText(text)

    private fun Fragment.press(button: Int) {
        // performClick runs the listener at once, and settle then lets the navigation or request
        // it triggered finish.
        requireView().findViewById<View>(button).performClick()
        settle()
    }

    private fun Fragment.next() = press(R.id.button_next)

    /**
     * Asserting visibility first makes stale text in a hidden error view fail the test instead of
     * matching.
     */
    private fun Fragment.error(): String = requireView().findViewById<TextView>(R.id.text_error)
        .also { assertEquals(View.VISIBLE, it.visibility) }.text.toString()

    /** The login screens with [login] entered, on the step the backend answered with. */
    private fun enterLogin(login: String): DomikActivity = openLogin().also {
        // Each call opens a fresh login screen through a new sign-in, so earlier input never
        // carries over.
        it.screen.type(R.id.edit_login, login)
        it.screen.next()
    }

    /** Stores a portal account of the primary partition as the SDK stores a signed-in one. */
    private fun store(uid: Long, name: String) {
        // The backend token "master-$uid" matches the MasterToken saved below, so the backend
        // recognises the saved account when it is picked.
        passport.backend.addAccount("master-$uid", uid, name)
        // The avatar URL points at the backend, so the chooser's avatar request is answered there;
        // "primary" is the partition the account is stored under.
        val userInfo = UserInfo.deserialize(
            """{"uid":$uid,"display_name":"$name","primary_alias_type":1,"avatar_url":"${passport.backend.url()}/avatar/$uid","partitions":["primary"]}""",
            null, 0L,
        )
        // Stored under PRODUCTION because the tests compare results with
        // Uid.create(Environment.PRODUCTION, uid).
        val account = AuthAccount(name, Uid.create(Environment.PRODUCTION, uid), MasterToken("master-$uid"), userInfo, Stash(emptyMap()))
        DependencyContainer.getPassportProcessGlobalComponent().getAccountsSaver().saveAccount(account, "test")
    }

    /**
     * Depth-first search by prefix, returning the first match in child order. For example, label
     * "Dan" would also match a description that starts "Danny".
     */
    private fun find(view: View, label: String): View? = if (view.contentDescription?.startsWith(label) == true) {
        view
    } else {
        (view as? ViewGroup)?.children?.firstNotNullOfOrNull { find(it, label) }
    }

    /** The row of the account chooser whose description starts with [label]. */
    private fun BouncerActivity.row(label: String): View = checkNotNull(find(window.decorView, label)) { "the chooser has no row $label" }

    @Test
    fun aBlankLoginAndAWrongPasswordShowTheirMessagesInWords() {
        passport.backend.addPasswordAccount("bob", "right", "master-bob", 4343L, "Bob")
        val domik = openLogin()
        // Next is pressed before anything is typed, so the first error is the one for an empty
        // login.
        domik.screen.next()
        assertEquals(string(R.string.passport_error_login_empty), domik.screen.error())

        domik.screen.type(R.id.edit_login, "bob")
        domik.screen.next()
        // The cast throws if the backend sent the login to any step other than the password
        // screen.
        val password = domik.screen as PasswordFragment
        password.type(R.id.edit_password, "wrong")
        password.next()
        assertEquals(string(R.string.passport_error_password_not_matched), password.error())
    }

    @Test
    fun twoStoredAccountsShowPickingOneSignsItInAndAddAccountOpensTheLogin() {
        // Both accounts are stored before openSignIn, so the chooser opens with two rows.
        store(5151, "Dan")
        store(5252, "Eve")
        val adding = openSignIn()
        adding.row("Dan")
        adding.row("Eve")
        // The add-account row is located by its resource text in the content description, like the
        // account rows.
        adding.row(string(R.string.passport_acc_list_add_new_account)).performClick()
        settle()
        // The same bouncer is passed so that the login screen it started after the click is the
        // one read.
        val login = openLogin(adding)
        assertTrue("add account led to ${login.screen.javaClass.simpleName}", login.screen is IdentifierFragment)

        // A separate sign-in, so the pick is not affected by the earlier add-account start.
        val picking = openSignIn()
        picking.row("Eve").performClick()
        settle()
        // The result is decoded through the bouncer's own contract, as a caller would decode it.
        val result = BouncerActivity.Contract().parseResult(shadowOf(picking).resultCode, shadowOf(picking).resultIntent)
        assertTrue("the sign-in ended $result", result is LoginResult.LoggedIn)
        // 5252 is Eve's uid, as stored above.
        assertEquals(Uid.create(Environment.PRODUCTION, 5252), (result as LoginResult.LoggedIn).uid)
    }

    @Test
    fun theChoosersCloseButtonEndsTheSignInCancelled() {
        store(5353, "Fay")
        val chooser = openSignIn()
        // The close button is found through its content description by the same row lookup.
        chooser.row(string(R.string.passport_roundabout_close_button_description)).performClick()
        settle()
        assertTrue(chooser.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(chooser).resultCode)
    }

    @Test
    fun aSocialButtonOpensItsSignInStep() {
        val domik = openLogin()
        // The social button is clicked directly, with no login typed first.
        domik.screen.requireView().findViewById<View>(R.id.button_social_auth_vk).performClick()
        settle()
        assertTrue("the button led to ${domik.screen.javaClass.simpleName}", domik.screen is SocialFragment)
        // The social step is expected to open a web view for a result, from which the screen then
        // continues.
        val step = shadowOf(domik).nextStartedActivityForResult
        assertNotNull("the social sign-in opened no step", step)
        assertEquals(WebViewActivity::class.java.name, step.intent.component?.className)
    }

    @Test
    fun anUnknownLoginShowsThatNoAccountHasIt() {
        // No account with the login "nobody" was added to the backend.
        val domik = enterLogin("nobody")
        assertEquals(string(R.string.passport_error_account_not_found), domik.screen.error())
    }
}
