/*
 * Gathers the app's implementations of the web sign-in flow's hooks into one SlothDependencies
 * value. Callers build the factory with every delegate and provider, then call createDependencies.
 * Each call resolves the passport flags again, so the returned flags hold the values of that
 * moment, not of construction. Only the EULA check is adapted in place: a raw URL string is turned
 * into a CommonUrl for WebAmEulaSupport.
 */
package com.yandex.passport.internal.sloth

import android.content.Context
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.url.CommonUrl
import com.yandex.passport.common.ui.lang.UiLanguageProvider
import com.yandex.passport.internal.flags.FlagResolverChain
import com.yandex.passport.internal.flags.PassportFlags
import com.yandex.passport.internal.ui.domik.webam.WebAmMode
import com.yandex.passport.sloth.data.RegistrationType
import com.yandex.passport.sloth.dependencies.EulaUrlChecker
import com.yandex.passport.sloth.dependencies.SlothDependencies
import com.yandex.passport.sloth.dependencies.SlothFlags

internal class SlothDependencyFactory(
    val context: Context,
    val coroutineDispatchers: CoroutineDispatchers,
    val authDelegate: SlothAuthDelegateImpl,
    val urlProviderImpl: SlothUrlProviderImpl,
    val baseUrlProvider: SlothBaseUrlProvider,
    val webAmEulaSupport: WebAmEulaSupport,
    val flagRepository: FlagResolverChain,
    val reportDelegate: SlothReportDelegate,
    val uiLanguageProvider: UiLanguageProvider,
    val webParamsProvider: SlothWebParamsProviderImpl
) {

    fun createDependencies(): SlothDependencies {
        // The application context is passed on instead of the given one, so the dependencies hold
        // no activity or other short-lived context.
        return SlothDependencies(
            context = context.applicationContext,
            coroutineDispatchers = coroutineDispatchers,
            authDelegate = authDelegate,
            urlProvider = urlProviderImpl,
            baseUrlProvider = baseUrlProvider,
            eulaUrlChecker = object : EulaUrlChecker {
                // Matching itself happens in WebAmEulaSupport.isEulaUrl, which lower-cases the URL
                // before comparing.
                override fun isEulaUrl(url: String): Boolean = webAmEulaSupport.isEulaUrl(CommonUrl(url))
            },
            flags = SlothFlags(
                isNeoPhonishRegistrationAllowed = flagRepository.resolve(PassportFlags.turnNeophonishRegOn),
                supportedLanguages = flagRepository.resolve(PassportFlags.webSupportedLangs),
                registrationType = when (flagRepository.resolve(PassportFlags.webAmRegType)) {
                    // The when has no else branch, so adding a WebAmMode value breaks
                    // compilation here until it is mapped.
                    WebAmMode.Portal -> RegistrationType.Portal
                    // Each WebAmMode maps to the RegistrationType of the same name; for example, a
                    // flag value of Neophonish gives RegistrationType.Neophonish.
                    WebAmMode.Neophonish -> RegistrationType.Neophonish
                    WebAmMode.Doregish -> RegistrationType.Doregish
                    WebAmMode.Nothing -> RegistrationType.Nothing
                }
            ),
            reportDelegate = reportDelegate,
            uiLanguageProvider = uiLanguageProvider,
            webParamsProvider = webParamsProvider,
        )
    }
}
