package com.yandex.passport.internal.sloth;

import android.content.Context;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.ui.lang.UiLanguageProvider;
import com.yandex.passport.internal.flags.FlagResolverChain;

public final class SlothControllerFactory implements n.b.d {
    public final p.a.a<SlothUrlProviderImpl> accountStoreProvider;
    public final p.a.a<Context> contextProvider;
    public final p.a.a<SlothReportDelegate> loaderProvider;
    public final p.a.a<WebAmEulaSupport> preferencesProvider;
    public final p.a.a<CoroutineDispatchers> dispatchersProvider;
    public final p.a.a<SlothAuthDelegateImpl> authorizerProvider;
    public final p.a.a<UiLanguageProvider> languageProvider;
    public final p.a.a<FlagResolverChain> flagRepositoryProvider;
    public final p.a.a<SlothWebParamsProviderImpl> analyticsProvider;
    public final p.a.a<SlothBaseUrlProvider> networkClientProvider;

    /**
     * Ten parameters in SlothDependencyFactory's argument order, which get() repeats exactly.
     * Adding an input means changing the field, this constructor and get() together.
     */
    public SlothControllerFactory(p.a.a<Context> aVar, p.a.a<CoroutineDispatchers> aVar2, p.a.a<SlothAuthDelegateImpl> aVar3, p.a.a<SlothUrlProviderImpl> aVar4, p.a.a<SlothBaseUrlProvider> aVar5, p.a.a<WebAmEulaSupport> aVar6, p.a.a<FlagResolverChain> aVar7, p.a.a<SlothReportDelegate> aVar8, p.a.a<UiLanguageProvider> aVar9, p.a.a<SlothWebParamsProviderImpl> aVar10) {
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

    /**
     * Resolves all ten inputs on every call, Context first, and returns a new
     * SlothDependencyFactory. The result is typed Object, so callers cast.
     */
    @Override // p.a.a
    public Object get() {
        return new SlothDependencyFactory(this.contextProvider.get(), this.dispatchersProvider.get(), this.authorizerProvider.get(), this.accountStoreProvider.get(), this.networkClientProvider.get(), this.preferencesProvider.get(), this.flagRepositoryProvider.get(), this.loaderProvider.get(), this.languageProvider.get(), this.analyticsProvider.get());
    }
}
