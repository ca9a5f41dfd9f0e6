/*
 * Checks LoginProperties.Builder in two ways. Starting from a fully populated LoginProperties,
 * changing a few fields must equal copy() with those same fields. Starting empty with only an
 * environment must give the default theme and no uid. full() sets every nested property object, so
 * a field the builder dropped would show up as an inequality.
 */
package com.yandex.passport.internal.properties

import android.app.Application
import android.os.Parcel
import com.yandex.passport.api.Label
import com.yandex.passport.api.Theme
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.entities.AccountFilter
import com.yandex.passport.internal.entities.TurboAuthParams
import com.yandex.passport.internal.entities.Uid
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginPropertiesTest {

    private val uid = Uid.create(Environment.TESTING, 42)

    private fun full() = LoginProperties(
        filter = AccountFilter.Builder().setEnvironment(Environment.TESTING).build(),
        theme = Theme.LIGHT,
        uid = uid,
        preferredAuthLogin = "login",
        source = "source",
        analyticsParams = mapOf("k" to "v"),
        visualProperties = VisualProperties(
            identifierHintVariant = IdentifierHintVariant.PHONE,
            authMessage = "hello",
            branding = Label.Empty,
        ),
        bindPhoneProperties = BindPhoneProperties(Theme.DARK, uid, "+7", false, WebAmProperties(true)),
        socialRegistrationProperties = SocialRegistrationProperties(uid, "message"),
        turboAuthParams = TurboAuthParams("+7", "a@b", "A", "B"),
        webAmProperties = WebAmProperties(true),
        isWebAmRestricted = true,
        locale = Locale.GERMAN,
        sourceProperties = SourceProperties("web", "1", "web.app", true, "host"),
    )

    @Test
    fun builderChangesItsFieldsAndKeepsTheRest() {
        val properties = full()
        val other = Uid.create(Environment.TESTING, 7)

        val built = LoginProperties.Builder(properties).apply {
            this.uid = other
            skipIntro = true
            // setTheme(null) must leave LIGHT in place, because the expected value keeps the
            // original theme.
            setTheme(null)
        }.build()
        // full() does not set skipIntro, so the built value may differ from the original only in
        // uid and skipIntro.
        assertEquals(properties.copy(uid = other, skipIntro = true), built)

        val fresh = LoginProperties.Builder().setEnvironment(Environment.TESTING).build()
        assertEquals(Environment.TESTING, fresh.filter.primaryEnvironment)
        // An empty builder falls back to FOLLOW_SYSTEM for the theme.
        assertEquals(Theme.FOLLOW_SYSTEM, fresh.theme)
        assertNull(fresh.uid)
    }
}
