/*
 * Checks the analytics events a social authenticator reports and the state it exposes, by feeding
 * its reporter chain into a metrics reporter that records instead of sending. Each reported event
 * is stored as its name and a copy of its attributes, so the tests can assert on both order and
 * content. The anonymous subclass supplies only authMethod, and that value appears in every event
 * as "method".
 */
package com.yandex.passport.internal.ui.social.authenticators

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import com.yandex.metrica.IReporterInternal
import com.yandex.passport.api.SocialProvider
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.internal.AuthAccount
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.SocialConfiguration
import com.yandex.passport.internal.analytics.EventReporter
import com.yandex.passport.internal.analytics.SocialAnalyticsReporter
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.entities.UserInfo
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.stash.Stash
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A plain Application is enough here, so no app-wide setup runs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SocialAuthenticatorTest {

    /**
     * JUnit creates a new test instance for each test, so every test starts with an empty list.
     */
    private val events = mutableListOf<Pair<String, Map<String, Any?>>>()

    private val metrica = object : IReporterInternal {
        override fun reportEvent(eventName: String, attributes: MutableMap<String, Any>) {
            // The attributes are copied so that later changes to the caller's map cannot alter
            // what was recorded.
            events += eventName to HashMap<String, Any?>(attributes)
        }

        // Errors and environment values are dropped; the tests assert on events only.
        override fun reportError(message: String, error: Throwable) = Unit

        override fun putAppEnvironmentValue(key: String, value: String) = Unit
    }

    /**
     * A null savedState means a first start, and any Bundle means a restored one; only a first
     * start reports the sign-in try.
     */
    private fun authenticator(
        id: SocialProvider,
        type: SocialConfiguration.ConfigurationType,
        savedState: Bundle?,
        isRelogin: Boolean,
    ): SocialAuthenticator = object : SocialAuthenticator(
        LoginProperties.Builder().build(),
        SocialConfiguration(id, type),
        SocialAnalyticsReporter(EventReporter(metrica)),
        savedState,
        isRelogin,
    ) {
        override val authMethod: String get() = "native_social"
    }

    @Test
    fun `a first start reports the sign-in try by provider, mail kind and relogin, a restored one nothing`() {
        // Of these three authenticators, only the two built without saved state report anything,
        // which gives the count of 2 below.
        authenticator(SocialProvider.SOCIAL_VKONTAKTE, SocialConfiguration.ConfigurationType.SOCIAL, null, true)
        authenticator(SocialProvider.MAILISH_GOOGLE, SocialConfiguration.ConfigurationType.MAIL_OAUTH, null, false)
        authenticator(SocialProvider.SOCIAL_VKONTAKTE, SocialConfiguration.ConfigurationType.SOCIAL, Bundle(), true)

        assertEquals(2, events.size)
        val (firstName, first) = events[0]
        assertTrue(firstName, firstName.endsWith("auth_try"))
        // "relogin" appears only when it is true; the second event, built with false, has no such
        // key.
        assertEquals(mapOf("subtype" to "vk", "relogin" to "true", "method" to "native_social"), first)
        // A mail configuration prefixes the subtype with "mailish_".
        assertEquals(mapOf("subtype" to "mailish_gg", "method" to "native_social"), events[1].second)
    }

    @Test
    fun `a failure is reported with its trace and shown as an error of the screen`() {
        // Built with a Bundle so that construction reports nothing and the failure is the only
        // event.
        val social = authenticator(SocialProvider.SOCIAL_GOOGLE, SocialConfiguration.ConfigurationType.SOCIAL, Bundle(), false)

        social.handleError(IllegalStateException("boom"))

        // single() fails the test unless exactly one event was recorded.
        val (name, params) = events.single()
        assertTrue(name, name.endsWith("social.failed"))
        assertEquals("gg", params["subtype"])
        assertTrue((params["error"] as String).contains("boom"))
        assertNotNull(social.errors.value)
    }

    @Test
    fun `a mail token or its binding that the user leaves finishes the binding as a cancel`() {
        // The uid in the JSON matches the Uid 7201 given to the account.
        val account = AuthAccount(
            "ann", Uid.create(Environment.PRODUCTION, 7201), MasterToken("token-7201"),
            UserInfo.deserialize("""{"uid":7201,"display_name":"ann","primary_alias_type":1,"avatar_url":"a"}""", null, 0L),
            Stash(emptyMap()),
        )
        // Both request codes must end the same way; events.last is used because events pile up
        // across the loop's passes.
        for (requestCode in listOf(105, 106)) {
            val binding = NativeMailTokenAuthenticator(
                Intent(), LoginProperties.Builder().build(),
                SocialConfiguration(SocialProvider.MAILISH_MAILRU, SocialConfiguration.ConfigurationType.MAIL_OAUTH),
                SocialAnalyticsReporter(EventReporter(metrica)), account, Bundle(),
            )

            binding.onActivityResult(requestCode, Activity.RESULT_CANCELED, null)

            assertEquals("social_binding.cancel", events.last().first)
            assertEquals(true, binding.finishRequested.value)
        }
    }
}
