/*
 * Dagger factory that builds a SlothDependencyFactory from ten dependencies: an Android Context,
 * coroutine dispatchers, a SlothAuthDelegateImpl, a SlothUrlProviderImpl, a SlothBaseUrlProvider,
 * WebAmEulaSupport, a FlagResolverChain, a SlothReportDelegate, a UiLanguageProvider and a
 * SlothWebParamsProviderImpl. Several of those types are the ones built by the sibling factories
 * in this package (authorizer, account store, network client, preferences, loader and analytics).
 * This factory only holds their providers until get() asks for them.
 */
package com.yandex.passport.internal.sloth;

import android.content.Context;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.ui.lang.UiLanguageProvider;
import com.yandex.passport.internal.flags.FlagResolverChain;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SlothControllerFactory implements Factory {
    public final Provider<SlothUrlProviderImpl> accountStoreProvider;
    public final Provider<Context> contextProvider;
    public final Provider<SlothReportDelegate> loaderProvider;
    public final Provider<WebAmEulaSupport> preferencesProvider;
    public final Provider<CoroutineDispatchers> dispatchersProvider;
    public final Provider<SlothAuthDelegateImpl> authorizerProvider;
    public final Provider<UiLanguageProvider> languageProvider;
    public final Provider<FlagResolverChain> flagRepositoryProvider;
    public final Provider<SlothWebParamsProviderImpl> analyticsProvider;
    public final Provider<SlothBaseUrlProvider> networkClientProvider;

    /**
     * The ten providers are stored unchanged. get() forwards the resolved values in exactly this
     * parameter order, so a new dependency has to be added to the constructor, a field and the
     * get() call together.
     */
    public SlothControllerFactory(Provider<Context> aVar, Provider<CoroutineDispatchers> aVar2, Provider<SlothAuthDelegateImpl> aVar3, Provider<SlothUrlProviderImpl> aVar4, Provider<SlothBaseUrlProvider> aVar5, Provider<WebAmEulaSupport> aVar6, Provider<FlagResolverChain> aVar7, Provider<SlothReportDelegate> aVar8, Provider<UiLanguageProvider> aVar9, Provider<SlothWebParamsProviderImpl> aVar10) {
        this.contextProvider = aVar;
        this.dispatchersProvider = aVar2;
        this.authorizerProvider = aVar3;
        this.accountStoreProvider = aVar4;
        this.networkClientProvider = aVar5;
        this.preferencesProvider = aVar6;
        this.flagRepositoryProvider = aVar7;
        this.loaderProvider = aVar8;
        this.languageProvider = aVar9;
        this.analyticsProvider = aVar10;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Every provider is resolved at call time and a new SlothDependencyFactory is built per
        // call. Any sharing of the inner objects therefore depends on what the providers return.
        return new SlothDependencyFactory(this.contextProvider.get(), this.dispatchersProvider.get(), this.authorizerProvider.get(), this.accountStoreProvider.get(), this.networkClientProvider.get(), this.preferencesProvider.get(), this.flagRepositoryProvider.get(), this.loaderProvider.get(), this.languageProvider.get(), this.analyticsProvider.get());
    }
}
