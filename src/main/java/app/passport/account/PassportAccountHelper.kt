/*
 * Wraps PassportApi calls for one environment taken from appConfig. At construction it builds the
 * account filters and visual properties. Its methods build authorization URLs and fetch tokens for
 * raw Long uids, turning each uid into a PassportUid against that same environment. Passport
 * failures are reported to metrica and become an empty string or a failed Result, while other
 * runtime exceptions propagate. Properties initialize in declaration order, so environment must
 * come before the filters and tag that read it.
 */
package app.passport.account

import android.content.Context
import android.content.Intent
import app.bradenix.network.extractTopLevelDomain
import app.config.AppConfig
import auth.delegate.ErrorReporter
import com.yandex.passport.api.AccountType
import com.yandex.passport.api.Label
import com.yandex.passport.api.Partition
import com.yandex.passport.api.PassportApi
import com.yandex.passport.api.PassportEnvironment
import com.yandex.passport.api.PassportUid
import com.yandex.passport.api.Presentation
import com.yandex.passport.api.exception.PassportUnknownException
import com.yandex.passport.internal.entities.AccountFilter
import com.yandex.passport.internal.entities.LoginResult
import com.yandex.passport.internal.entities.Partitions
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.properties.AccountListProperties
import com.yandex.passport.internal.properties.AuthorizationUrlProperties
import com.yandex.passport.internal.properties.VisualProperties

class PassportAccountHelper(
    context: Context,
    val passportApi: PassportApi,
    val appConfig: AppConfig,
    val metrica: ErrorReporter
) {

    val environment: PassportEnvironment =
        appConfig.appFacade.passportApi

    /**
     * Keeping the application context means the helper never holds on to an Activity.
     */
    val context: Context =
        context.applicationContext

    val accountListProperties: AccountListProperties =
        AccountListProperties(Presentation.FULLSCREEN, Label.Default, true, false)

    val loginOptions: VisualProperties = run {

        // Release builds reuse accountListProperties' branding and debug builds use Label.Default;
        // this works only because accountListProperties is declared above, otherwise it would
        // still be null here.
        val branding = if (!appConfig.isDebugBuild) accountListProperties.branding else Label.Default

        VisualProperties(isNoReturnToHost = true, isSkipButtonShown = true, branding = branding)
    }

    val loginProperties: AccountFilter =
        AccountFilter.Builder().run {

            include(AccountType.SOCIAL)
            setEnvironment(environment)

            val login =
                appConfig.buildCredentials
                    .getPrimaryLogin()

            // An empty primary login adds no partition, so the filter is not narrowed to one
            // partition.
            if (login.isNotEmpty()) {
                partitionSet = Partitions(listOf(Partition(login)))
            }

            build()
        }

    val phonishProperties: AccountFilter =
        AccountFilter.Builder().run {

            setEnvironment(environment)

            // Clear the account type flags, then allow phonish accounts only
            setAccountTypes(arrayOf(AccountType.PHONISH))

            val login =
                appConfig.buildCredentials
                    .getPrimaryLogin()

            // Same partition rule as loginProperties, applied to the phonish-only filter.
            if (login.isNotEmpty()) {
                partitionSet = Partitions(listOf(Partition(login)))
            }

            build()
        }

    val uidOptions: VisualProperties = run {

        val branding = if (!appConfig.isDebugBuild) accountListProperties.branding else Label.Default

        VisualProperties(isNoReturnToHost = true, branding = branding)
    }

    /**
     * Only the production environment gives "passport"; every other environment gives "passport-test".
     */
    val passportTag: String =
        if (
            environment ==
            com.yandex.passport.internal.Environment.PRODUCTION
        ) "passport"
        else "passport-test"

    fun getAuthorizationUrl(
        uid: Long,
        returnUrl: String
    ): String {

        val tld =
            returnUrl.extractTopLevelDomain()

        // With no top-level domain the URL cannot be built, so the failure is reported and "" is
        // returned, the same failure signal as the catch branches.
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
            AuthorizationUrlProperties.Builder()
        builder.setUid(uid.toPassportUid())
        builder.setReturnUrl(returnUrl)
        builder.setTld(tld)
        val properties = builder.build()

        return try {

            passportApi
                .getAuthorizationUrl(properties)

        } catch (e: Exception) {
            // Unchecked exceptions other than PassportUnknownException escape to the caller; any
            // other exception is reported and yields "".
            if (e is RuntimeException && e !is PassportUnknownException) throw e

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

        } catch (e: PassportUnknownException) {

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

        // Only a passport (checked) exception becomes a failed Result; any other exception reaches the caller.
        return try {

            Result.success(
                passportApi
                    .getToken(uid.toPassportUid())
            )

        } catch (e: Exception) {
            if (e is RuntimeException) throw e

            Result.failure(e)
        }
    }

    fun getUidFromIntent(
        intent: Intent
    ): Long {

        val login =
            LoginResult.fromBundle(
                intent.extras
            )

        // Only the numeric uid is kept; toPassportUid later pairs it with this helper's
        // environment, not the one in the login result.
        return login.uid.value
    }

    /**
     * getToken and getAuthorizationUrl both go through this conversion, so every uid they send
     * targets the configured environment.
     */
    fun Long.toPassportUid(): PassportUid =
        Uid.create(
            com.yandex.passport.internal.Environment.from(
                environment
            ),
            this
        )

    /**
     * The same pairing, under the names the interactors call it by.
     */
    @JvmName("passportUidOf")
    fun toPassportUid(uid: Long): PassportUid = uid.toPassportUid()

    /**
     * Another alias for the same uid conversion.
     */
    fun Long.passportUid(): PassportUid = toPassportUid()
}
