/*
 * Runs two sloth command performers under Robolectric and reads the JSON object each returns. The
 * eula performer answers from WebAmEulaSupport over a PassportProperties with no user agreement
 * URL, keeping only the requested keys it knows. The experiments performer reads an
 * ExperimentsConfig whose resolver chain sees one value in the overrides preferences and one in
 * the experiments holder; only the overridden one is expected back. Both tests unwrap the result's
 * Left side through json.
 */
package com.yandex.passport.internal.sloth.performers

import android.app.Application
import android.content.Context
import app.util.either.Either
import com.yandex.passport.common.Clock
import com.yandex.passport.common.account.AccountData
import com.yandex.passport.common.properties.TestProperties
import com.yandex.passport.common.url.CommonUrl
import com.yandex.passport.internal.flags.ExperimentsFlagResolver
import com.yandex.passport.internal.flags.FeatureFlagResolver
import com.yandex.passport.internal.flags.FlagResolverChain
import com.yandex.passport.internal.flags.NullFlagResolver
import com.yandex.passport.internal.flags.experiments.ExperimentsConfig
import com.yandex.passport.internal.flags.experiments.ExperimentsHolder
import com.yandex.passport.internal.flags.experiments.ExperimentsOverrides
import com.yandex.passport.internal.properties.PassportProperties
import com.yandex.passport.internal.sloth.WebAmEulaSupport
import com.yandex.passport.sloth.command.JSONObjectResult
import com.yandex.passport.sloth.command.data.GetCustomEulaStringsData
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.data.SlothParams2
import com.yandex.passport.sloth.data.SlothTheme
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SlothCommandPerformersTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val slothParams = SlothParams(
        SlothParams2.BearParams(CommonUrl("https://example.test/"), SlothTheme.LIGHT),
        AccountData.PRODUCTION,
        null,
        TestProperties(),
    )

    /**
     * Casts the result to its Left side holding a JSONObjectResult and returns its JSONObject. A
     * Right result makes the cast throw ClassCastException, which fails the test.
     */
    private fun json(result: Either<*, *>) = ((result as Either.Left<*, *>).value as JSONObjectResult).data

    @Test
    fun `the eula command answers the known keys asked for, or all of them when none are asked`() {
        // userAgreementUrl is left null here, yet the test still expects a URL under that key, so
        // a null property does not drop the key from the answer.
        val properties = PassportProperties(emptyMap(), emptyMap(), null, null, null, null, OkHttpClient.Builder(), userAgreementUrl = null)
        val performer = EulaCommandPerformer(WebAmEulaSupport(context, properties))

        // Asks for userAgreementUrl and an unknown key; the unknown one is dropped, so the object
        // holds exactly one key.
        val asked = json(runBlocking { performer.performCommand(slothParams, GetCustomEulaStringsData(listOf("userAgreementUrl", "unknown"))) })
        assertEquals(setOf("userAgreementUrl"), asked.keys().asSequence().toSet())
        assertEquals("https://app.example/legal/user-agreement", asked.getString("userAgreementUrl"))

        // A null key list means every key in WebAmContentKey.keys, and regFormat answers
        // "default".
        val all = json(runBlocking { performer.performCommand(slothParams, GetCustomEulaStringsData(null)) })
        assertEquals(WebAmEulaSupport.WebAmContentKey.keys, all.keys().asSequence().toSet())
        assertEquals("default", all.getString("regFormat"))
    }

    @Test
    fun `the saved experiments command returns only the flags with a local override`() {
        val overrides = ExperimentsOverrides(context)
        // commit() writes synchronously, so both stored values are in place before the performer
        // reads them. web_am_on is an override, while web_card_animation sits only in the holder's
        // preferences.
        overrides.preferences.edit().putString("web_am_on", "0").commit()
        val holder = ExperimentsHolder(Clock(), context.getSharedPreferences("experiments", Context.MODE_PRIVATE))
        holder.preferences.edit().putString("web_card_animation", "1").commit()
        val chain = FlagResolverChain(holder, overrides, FeatureFlagResolver(), ExperimentsFlagResolver(holder, overrides), NullFlagResolver())
        val performer = ExperimentFlagsCommandPerformer(ExperimentsConfig(overrides, chain))

        val result = json(runBlocking { performer.performCommand(slothParams, Unit) })

        // Only the overridden key comes back, and its stored string "0" arrives as the boolean
        // false.
        assertEquals(setOf("web_am_on"), result.keys().asSequence().toSet())
        assertEquals(false, result.get("web_am_on"))
    }
}
