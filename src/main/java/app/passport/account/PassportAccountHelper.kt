package app.passport.account

import android.content.Context
import android.content.Intent
import app.bradenix.network.extractTopLevelDomain
import app.bradenix.network.toInternalProperties
import app.config.AppConfig
import auth.delegate.ErrorReporter
import com.yandex.passport.api.exception.l_2
import com.yandex.passport.api.i
import com.yandex.passport.api.j_2
import com.yandex.passport.api.m_2
import com.yandex.passport.api.s0
import com.yandex.passport.api.x
import com.yandex.passport.api.x0
import com.yandex.passport.api.y
import com.yandex.passport.internal.entities.g
import com.yandex.passport.internal.properties.o_2

/**
 * Wraps the passport API calls; failures are reported or returned as values rather than thrown
 * where caught below.
 */
class PassportAccountHelper(
    context: Context,
    val passportApi: m_2,
    val appConfig: AppConfig,
    val metrica: ErrorReporter
) {

    val environment: x =
        appConfig.appFacade.getPassportEnvironment()

    /**
     * The application context is kept so the helper never holds on to an activity.
     */
    val context: Context =
        context.applicationContext

    val accountListProperties: i =
        com.yandex.passport.internal.properties.a.a_2()
            .apply {
                a_4 = com.yandex.passport.api.a.b.a_4
            }
            .toInternalProperties()

    val loginOptions: x0 = run {

        val builder = o_2.a()

        // Debug builds leave the account list properties unset in these options.
        if (!appConfig.isDebugBuild) {
            builder.c_4 = accountListProperties
        }

        builder.apply {
            b = true
            a_4 = true
        }

        builder.f()
    }

    val loginProperties: y =
        g.a().run {

            c(j_2.SOCIAL)
            this.g(environment)

            val login =
                appConfig.buildCredentials
                    .getPrimaryLogin()

            // The primary login is passed only when non-empty; otherwise no login is preset.
            if (login.isNotEmpty()) {
                e(arrayOf(login))
            }

            b()
        }

    val phonishProperties: y =
        g.a().run {

            this.g(environment)

            // Clear the account type flags, then allow phonish accounts only
            val accountTypes = d_3
            accountTypes.a.a = 0
            accountTypes.a(j_2.PHONISH)

            val login =
                appConfig.buildCredentials
                    .getPrimaryLogin()

            if (login.isNotEmpty()) {
                e(arrayOf(login))
            }

            b()
        }

    val uidOptions: x0 = run {

        val builder = o_2.a()

        if (!appConfig.isDebugBuild) {
            builder.c_4 = accountListProperties
        }

        builder.a_4 = true

        builder.f()
    }

    /**
     * Only environment g.a_4 gives "passport"; every other environment gives "passport-test".
     */
    val passportTag: String =
        if (
            environment ==
            com.yandex.passport.api.g.a_4
        ) "passport"
        else "passport-test"

    fun getAuthorizationUrl(
        uid: Long,
        returnUrl: String
    ): String {

        val tld =
            returnUrl.extractTopLevelDomain()

        // An empty TLD is reported and returns "", the same failure value as the API errors below.
        if (tld.isEmpty()) {

            val msg =
                "Empty url=$returnUrl tld"

            metrica.reportEvent(
                "LoginFlow.AuthorizationUrlError",
                mapOf("desc" to msg)
            )

            return ""
        }

        val builder =
            com.yandex.passport.internal.properties.d.a()
        builder.d(uid.toPassportUid())
        builder.b(returnUrl)
        builder.c(tld)
        val properties = builder.a()

        // Both caught exception types are reported and mapped to "", so callers must treat "" as
        // failure; other exceptions propagate.
        return try {

            passportApi
                .k(properties)

        } catch (e: l_2) {

            metrica.reportError(
                "Exception while getting authorization url",
                e
            )

            metrica.reportEvent(
                "LoginFlow.AuthorizationUrlError",
                mapOf(
                    "desc" to (e.message ?: e.toString())
                )
            )

            ""

        } catch (e: com.yandex.passport.api.exception.o_2) {

            metrica.reportError(
                "Exception while getting authorization url",
                e
            )

            metrica.reportEvent(
                "LoginFlow.AuthorizationUrlError",
                mapOf(
                    "desc" to (e.message ?: e.toString())
                )
            )

            ""
        }
    }

    fun getToken(
        uid: Long
    ): Result<String> {

        // Only l_2 becomes a failed Result; any other exception reaches the caller.
        return try {

            Result.success(
                passportApi
                    .m(uid.toPassportUid())
                    .value
            )

        } catch (e: l_2) {

            Result.failure(e)
        }
    }

    fun getUidFromIntent(
        intent: Intent
    ): Long {

        val login =
            com.yandex.passport.internal.entities.j_2.a(
                intent.extras
            )

        return login.a_4.b_4
    }

    /**
     * Pairs the raw uid with this helper's environment before it is passed to the passport API.
     */
    fun Long.toPassportUid(): s0 =
        com.yandex.passport.internal.entities.r_2.Companion.d(
            com.yandex.passport.internal.j_2.a(
                environment.b()
            ),
            this
        )
}
