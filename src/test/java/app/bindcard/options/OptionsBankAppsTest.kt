package app.bindcard.options

import android.app.Application
import android.net.Uri
import android.os.Handler
import android.os.Looper
import app.payment.PaymentApi
import app.sdk.reflect.ResultCallback
import app.ui.click.OptionItem
import java.lang.reflect.Proxy
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import payment.model.PaymentOption
import payment.model.PaymentSource

/**
 * The payment options list completes its SBP tokens with the bank apps the payment kit knows
 * (CoroutineUtils.requestOptions through CardListMapper): a token gets the icon of the bank app
 * whose scheme holds its member id, and the app's name only when it has no name of its own and the
 * locale is Russian.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OptionsBankAppsTest {

    private val defaultLocale = Locale.getDefault()

    private val unnamed = PaymentSource.SbpToken("t1", "100000000111", null, null, null, null, emptyList())
    private val named = PaymentSource.SbpToken("t2", "100000000222", "Bank Two", null, null, null, emptyList())
    private val oneLogo = Uri.parse("https://banks.example/one.png")
    private val twoLogo = Uri.parse("https://banks.example/two.png")

    /** A payment kit whose bank apps are these two. */
    private val paymentApi = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PaymentApi::class.java)) { _, method, args ->
        if (method.name != "loadIconOptions") throw UnsupportedOperationException(method.name)
        @Suppress("UNCHECKED_CAST")
        (args[0] as ResultCallback<List<PaymentOption.UriPaymentOption>, *>).onSuccess(listOf(
            PaymentOption.UriPaymentOption("Bank One App", "bank100000000111", oneLogo),
            PaymentOption.UriPaymentOption("Bank Two App", "bank100000000222", twoLogo),
        ))
        null
    } as PaymentApi

    private fun shownItems(): List<OptionItem.MethodData> {
        val app = RuntimeEnvironment.getApplication()
        val viewModel = PaymentOptionsViewModel(app, paymentApi, Handler(Looper.getMainLooper()), null, null)
        viewModel.options = mutableListOf(unnamed, named, PaymentSource.NewCard.INSTANCE)
        viewModel.loadOptions()
        shadowOf(Looper.getMainLooper()).idle()
        val state = viewModel.viewState.value as PaymentOptionsViewModel.OptionsViewState.OptionsLoadedState
        return state.options.map { it as OptionItem.MethodData }
    }

    @After
    fun restoreLocale() {
        Locale.setDefault(defaultLocale)
    }

    @Test
    fun sbpTokensShowTheirBankAppsIconAndAnUnnamedOneTheAppsName() {
        Locale.setDefault(Locale("ru", "RU"))
        val items = shownItems()

        assertEquals("Bank One App", items[0].appName)
        assertEquals(oneLogo, items[0].iconUri)
        // A token with a name of its own keeps it.
        assertNull(items[1].appName)
        assertEquals(twoLogo, items[1].iconUri)
        assertSame(PaymentSource.NewCard.INSTANCE, items[2].method)
        assertNull(items[2].iconUri)
    }

    @Test
    fun outsideARussianLocaleAnUnnamedTokenGetsOnlyTheIcon() {
        Locale.setDefault(Locale.US)
        val items = shownItems()

        assertNull(items[0].appName)
        assertEquals(oneLogo, items[0].iconUri)
    }
}
