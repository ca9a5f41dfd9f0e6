package com.yandex.passport.internal.sloth

import android.content.Context
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.ui.lang.UiLanguageProvider
import com.yandex.passport.internal.flags.FlagResolverChain
import com.yandex.passport.internal.flags.PassportFlags
import com.yandex.passport.internal.ui.domik.webam.WebAmRegType
import com.yandex.passport.sloth.data.RegistrationType
import com.yandex.passport.sloth.dependencies.EulaUrlChecker
import com.yandex.passport.sloth.dependencies.SlothDependencies
import com.yandex.passport.sloth.dependencies.SlothFlags

/**
 * Adapts internal implementations to the dependency types the sloth module expects.
 */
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

    /**
     * Flags are resolved on every call, so each SlothDependencies holds the values current at
     * creation, not live ones.
     */
    fun createDependencies(): SlothDependencies {
        // Only the application context is handed over, so the dependencies never keep an Activity
        // alive. The EULA check is wrapped from a method reference.
        return SlothDependencies(
            appContext = context.applicationContext,
            coroutineDispatchers = coroutineDispatchers,
            accountFetcher = authDelegate,
            urlProvider = urlProviderImpl,
            baseUrlProvider = baseUrlProvider,
            eulaUrlChecker = EulaUrlChecker(webAmEulaSupport::isEulaUrl),
            flags = SlothFlags(
                isNeophonishRegEnabled = flagRepository.resolve(PassportFlags.turnNeophonishRegOn),
                supportedLangsList = flagRepository.resolve(PassportFlags.webSupportedLangs),
                regType = when (flagRepository.resolve(PassportFlags.webAmRegType)) {
                    // The when has no else branch, so adding a WebAmRegType value breaks
                    // compilation here until it is mapped.
                    WebAmRegType.PORTAL -> RegistrationType.Portal
                    WebAmRegType.NEOPHONISH -> RegistrationType.Neophonish
                    WebAmRegType.DOREGISH -> RegistrationType.Doregish
                    WebAmRegType.NOTHING -> RegistrationType.Nothing
                }
            ),
            reportDelegate = reportDelegate,
            uiLanguageProvider = uiLanguageProvider,
            webParamsProvider = webParamsProvider,
        )
    }
}
