/*
 * Runs the page's private payment calls through the real launcher activity. A call enters through
 * the WebView's native JavaScript interface, and the test itself runs the card screen the router
 * starts and feeds its result back. The page's answer is read from the last script evaluated in
 * the WebView. Every test but the signed-out one signs in first and prepares cards on the rule's
 * backend. All waiting is done by idling the main looper, and each launcher opened is destroyed
 * after its test.
 */
package app.payments

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.js.bridge.JsFunction
import app.payment.backend.LocalPaymentBackend
import app.payment.backend.LocalPaymentBackendRule
import app.payment.backend.LocalPaymentBackendRule.Companion.ACCOUNT_TOKEN
import app.payment.webview.WebViewFragment
import app.ui.cardsheet.BindCardFragment
import com.eldador.LocalWebHostRule
import com.eldador.R
import com.eldador.RidaApplication
import com.yandex.go.ui.PlatformActivity
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.entities.Uid
import com.yandex.payment.sdk.ui.bind.BindCardActivity
import com.yandex.payment.sdk.ui.view.CardNumberView
import com.yandex.payment.sdk.ui.view.CvnView
import com.yandex.payment.sdk.ui.view.ExpirationDateView
import com.yandex.payment.sdk.ui.view.ProgressResultView
import com.yandex.payment.sdk.ui.view.payment.PaymentButtonView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivity
import payment.model.PaymentOption2
import java.lang.reflect.Proxy
import java.time.Duration

/**
 * The page's payments (goplatform.private.payments.bind / verify / unbind) in the running app, for
 * the account the app's sign-in stored, against the stand-in payment backend: the payment kit's card
 * screen opens from the launcher, as its router starts it, and its result goes back the same way.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RidaApplication::class)
class PagePaymentsTest {

    /**
     * A ClassRule must be a static field, and JvmField on the companion property makes it one.
     */
    companion object {
        @JvmField
        @ClassRule
        val webHost = LocalWebHostRule()
    }

    @get:Rule
    val paymentBackend = LocalPaymentBackendRule()

    private val app get() = RuntimeEnvironment.getApplication() as RidaApplication
    private val backend get() = paymentBackend.backend
    /**
     * Each call takes the next number as its id, so ids never repeat within a test and answer can
     * match a call's own reply.
     */
    private var callId = 0

    /** Signs account 42 in as the app's sign-in stores an account: its uid and its OAuth token. */
    private fun signIn() {
        // A dynamic proxy implements PassportAccount. getUid gives uid 42, and methods returning a
        // primitive boolean give false, because a null there could not be unboxed. Every other
        // method returns null.
        val account = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PassportAccount::class.java)) { _, method, _ ->
            when {
                method.name == "getUid" -> Uid(Environment.PRODUCTION, 42L)
                method.returnType == Boolean::class.javaPrimitiveType -> false
                else -> null
            }
        } as PassportAccount
        // The token stored here is the same ACCOUNT_TOKEN under which the tests add and list the
        // backend's cards.
        app.getComponent().userSessionStorage.apply {
            saveAccount(account)
            authToken = ACCOUNT_TOKEN
        }
    }

    /**
     * Advances the main looper's clock by millis and runs what is due, then sleeps briefly so
     * background threads can post their results.
     */
    private fun idle(millis: Long = 0) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        Thread.sleep(10)
    }

    /**
     * Polls probe until it returns non-null, idling 50 ms of looper time between tries. On timeout
     * the error includes the script last evaluated in the latest launcher's WebView, to show what
     * the page last received.
     */
    private fun <T : Any> await(what: String, seconds: Int = 20, probe: () -> T?): T {
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < deadline) {
            probe()?.let { return it }
            idle(50)
        }
        throw AssertionError(what + "; the page's last script: " + launchers.lastOrNull()?.get()?.window?.decorView?.let { findWebView(it) }?.let { shadowOf(it).lastEvaluatedJavascript })
    }

    /**
     * Searches the view tree depth first and returns the first WebView found.
     */
    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Every launcher a Page builds is kept here so that closeLaunchers can destroy it.
     */
    private val launchers = mutableListOf<ActivityController<PlatformActivity>>()

    /** The launcher ends with its test, and with it its router's collector, which the router of the next test shares. */
    @After
    fun closeLaunchers() = launchers.forEach { it.pause().stop().destroy() }

    private inner class Page {
        /**
         * Building and setting up the launcher loads the page. The launcher is recorded at once,
         * so it is torn down even if the test fails later.
         */
        val platform: PlatformActivity = Robolectric.buildActivity(PlatformActivity::class.java).setup().also { launchers += it }.get()
        /**
         * The !! fails at construction if the launcher's view tree holds no WebView.
         */
        val webView: WebView = findWebView(platform.window.decorView)!!

        /**
         * Calls [function] with [args] (a JSON array) as the page's script does, through the native
         * interface, and answers its id.
         */
        fun call(function: String, args: String): String {
            val id = (++callId).toString()
            // The interface's invoke is called by reflection with the full function name, the id
            // and the args. isAccessible allows the call even if the method or its class is not
            // public.
            val native = shadowOf(webView).getJavascriptInterface(JsFunction.NATIVE_INTERFACE)
            native.javaClass.getMethod("invoke", String::class.java, String::class.java, String::class.java)
                .apply { isAccessible = true }
                .invoke(native, "goplatform.private.payments.$function", id, args)
            return id
        }

        /** The script that answered the call [id] of [function] on the page. */
        fun answer(function: String, id: String): String = await("the page got no answer to $function") {
            // A script counts as this call's answer only if it is the callback naming this
            // function and this id, so an answer to an earlier call is not mistaken for it.
            shadowOf(webView).lastEvaluatedJavascript
                ?.takeIf { it.contains("__goplatformCallback(\"goplatform.private.payments.$function\", \"$id\",") }
        }

        /** The card screen the launcher started for the payments, as the app's router asked. */
        fun startedScreen(): ShadowActivity.IntentForResult =
            await("no card screen was started") { shadowOf(platform).nextStartedActivityForResult }

        /** Opens the started card screen, lets [user] act on it, and hands its result back to the launcher. */
        fun runScreen(user: (BindCardActivity) -> Unit = {}): BindCardActivity {
            // Robolectric's next started-for-result intent is taken off its queue, so each
            // runScreen consumes one started screen.
            val started = startedScreen()
            assertEquals(BindCardActivity::class.java.name, started.intent.component!!.className)
            // The screen is built from the exact intent the launcher started, so it carries the
            // router's extras.
            val screen = Robolectric.buildActivity(BindCardActivity::class.java, started.intent).setup().get()
            idle()
            user(screen)
            // Gives the screen up to thirty seconds to finish itself. Its result is then delivered
            // to the launcher with the original intent, which is how the launcher matches the
            // result to its request.
            await("the card screen did not end", 30) { screen.takeIf { it.isFinishing } }
            shadowOf(platform).receiveResult(started.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
            return screen
        }

        /**
         * Starts a bind call, fills the card screen with number, and returns the page's answer
         * together with the screen for further checks.
         */
        fun bind(number: String): Pair<String, BindCardActivity> {
            val id = call("bind", "[]")
            val screen = runScreen { screen -> pay(screen, number) }
            return answer("bind", id) to screen
        }

        /** Types the card [number] on the card [screen] and taps its action button. */
        fun pay(screen: BindCardActivity, number: String) {
            screen.findViewById<CardNumberView>(R.id.card_number_view).b.c.setText(number)
            screen.findViewById<ExpirationDateView>(R.id.expiration_date_view).b.c.setText("1230")
            screen.findViewById<CvnView>(R.id.cvn_view).b.c.setText("123")
            // The pay button is tapped only after all three fields are filled.
            screen.findViewById<PaymentButtonView>(R.id.pay_button).performClick()
        }

        /**
         * The single argument is itself a JSON string holding cardId and an empty serviceToken.
         * Its quotes are therefore escaped twice: once for that inner string and once for the
         * Kotlin literal.
         */
        fun verify(cardId: String): String = call("verify", "[\"{\\\"cardId\\\":\\\"$cardId\\\",\\\"serviceToken\\\":\\\"\\\"}\"]")
    }

    /**
     * Collects the text of every TextView under view, depth first.
     */
    private fun texts(view: View): List<String> = when (view) {
        is android.widget.TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The card id the page got in the answer [js], or null when it got an error. */
    private fun boundCardId(js: String): String? =
        Regex("\"cardId\":\"([^\"]+)\"").find(js)?.groupValues?.get(1)

    @Test
    fun twoCardsTypedOnTheScreenAreBoundAndThePageGetsEachId() {
        signIn()
        val page = Page()

        // Each bind runs its own card screen and waits for its answer before the next bind begins.
        val first = boundCardId(page.bind("4111111111111111").first)
        val second = boundCardId(page.bind("5555555555554444").first)

        assertNotEquals(first, second)
        // The backend holds exactly these two cards, in binding order, and they match the ids the
        // page received.
        assertEquals(listOf(first, second), backend.boundCards(ACCOUNT_TOKEN))
    }

    @Test
    fun numberFailingTheChecksumIsRefusedAndTheScreenSaysSo() {
        signIn()
        val page = Page()

        val (answer, screen) = page.bind("4111111111111112")

        // Refused answers in these tests end with true as the last argument, and successful ones
        // end with false.
        assertTrue(answer, answer.endsWith("\"The card was not bound\", null, true)"))
        val result = screen.findViewById<ProgressResultView>(R.id.progress_result_view)
        // The screen also shows its result view, which carries the error title.
        assertEquals(View.VISIBLE, result.visibility)
        assertTrue(texts(result).contains(app.getString(R.string.paymentsdk_error_title)))
        assertTrue(backend.boundCards(ACCOUNT_TOKEN).isEmpty())
    }

    @Test
    fun verifyAnswersSuccessForACardTheBackendMarksPaidAndAnErrorOtherwise() {
        signIn()
        val paid = backend.addCard(ACCOUNT_TOKEN, "4111111111111111")
        val unpaid = backend.addCard(ACCOUNT_TOKEN, "5555555555554444")
        // Only the first card is marked paid, so that is the only difference between the two
        // verify calls.
        backend.markPaid(paid)
        val page = Page()

        val paidCall = page.verify(paid)
        // runScreen gets no user action here: the screen goes on by itself and finishes.
        page.runScreen()
        assertTrue(page.answer("verify", paidCall).endsWith(", null, null, false)"))

        val unpaidCall = page.verify(unpaid)
        page.runScreen()
        assertTrue(page.answer("verify", unpaidCall).contains("The card was not verified"))
    }

    @Test
    fun theBackendsThreeDsCardShowsTheChallengeStep() {
        signIn()
        // Verifying this backend card leads through a 3-D Secure page on the card screen.
        val card = backend.addCard(ACCOUNT_TOKEN, LocalPaymentBackend.THREE_DS_CARD)
        val page = Page()

        val call = page.verify(card)
        page.runScreen { screen ->
            val challenge = await("no 3-D Secure page was shown") {
                // The challenge page appears asynchronously, so the screen's fragment manager is
                // polled until the WebViewFragment shows up.
                screen.supportFragmentManager.findFragmentById(R.id.webview_fragment) as? WebViewFragment
            }
            assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.webview_fragment).visibility)
            // Its url argument points at the backend's 3ds path, so the challenge is served by the
            // same backend.
            assertTrue(challenge.requireArguments().getString("url")!!.startsWith(backend.baseUrl() + "3ds?"))
            // The bank's page is passed: the backend now takes the card as paid.
            backend.markPaid(card)
        }
        assertTrue(page.answer("verify", call).endsWith(", null, null, false)"))
    }

    @Test
    fun aCardToPayWithTypedAfterARotationReachesTheNewScreen() {
        signIn()
        val page = Page()
        // The bind answer is never awaited; only the screen it starts is used.
        page.call("bind", "[]")
        val controller = Robolectric.buildActivity(BindCardActivity::class.java, page.startedScreen().intent).setup()
        // The fragment with START_PAYMENT_AFTER_SELECT replaces the screen's content before the
        // rotation, so the recreated screen restores it with that argument.
        controller.get().supportFragmentManager.beginTransaction().replace(
            R.id.fragment_container,
            BindCardFragment().apply { arguments = Bundle().apply { putBoolean("START_PAYMENT_AFTER_SELECT", true) } },
        ).commitNow()
        // recreate destroys the activity and builds a new one from its saved state, as a rotation
        // does.
        controller.recreate()
        idle()

        val screen = controller.get()
        // The restored fragment gets callbacks that delegate to the new screen, except
        // onPaymentResult, which records the option the fragment hands out.
        var chosen: PaymentOption2? = null
        (screen.supportFragmentManager.findFragmentById(R.id.fragment_container) as BindCardFragment).callbacks =
            object : BindCardFragment.Callbacks by screen {
                override fun onPaymentResult(paymentOption: PaymentOption2) { chosen = paymentOption }
            }
        page.pay(screen, "4111111111111111")
        idle()

        // The card typed after the rotation reaches the new screen's fragment as a new-card
        // option.
        assertTrue(chosen is PaymentOption2.NewCardOption)
        // This controller is not kept in launchers, so the test tears it down itself.
        controller.pause().stop().destroy()
    }

    @Test
    fun unbindRemovesTheCardFromTheBackendsList() {
        signIn()
        val card = backend.addCard(ACCOUNT_TOKEN, "4111111111111111")
        val page = Page()

        val answer = page.answer("unbind", page.call("unbind", "[\"$card\"]"))
        // A successful unbind answers with an empty object.
        assertTrue(answer, answer.endsWith(", null, {}, false)"))
        assertTrue(backend.boundCards(ACCOUNT_TOKEN).isEmpty())

        // The card is gone: unbinding it again is refused.
        val again = page.answer("unbind", page.call("unbind", "[\"$card\"]"))
        // The second unbind ends with true, like the other refused answers.
        assertTrue(again, again.endsWith(", null, true)"))
    }

    @Test
    fun withNobodySignedInEachCallAnswersAnErrorAndTheAppStaysUp() {
        // No signIn here, so the session storage holds no account.
        val page = Page()

        // The verify args use the same doubly escaped JSON string that verify builds, here with
        // card id c.
        for ((function, args) in listOf("bind" to "[]", "verify" to "[\"{\\\"cardId\\\":\\\"c\\\",\\\"serviceToken\\\":\\\"\\\"}\"]", "unbind" to "[\"c\"]")) {
            val answer = page.answer(function, page.call(function, args))
            assertTrue(answer, answer.contains("Payment kit is unavailable"))
        }
        // The launcher stays open, and none of the three calls started a card screen.
        assertFalse(page.platform.isFinishing)
        assertNull(shadowOf(page.platform).nextStartedActivityForResult)
    }
}
