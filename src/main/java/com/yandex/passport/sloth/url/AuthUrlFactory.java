/*
 * Dagger factory that builds a UrlAnalytics from seven injected providers: the SlothParams, a
 * UrlProvider, a UiLanguageProvider, a WebParamsProvider, an AccountUrlProvider, a SlothEventHub
 * and a Navigator. Each get() call pulls one value from every provider and creates a new
 * UrlAnalytics, so this class caches no instance. Field, parameter and local names do not describe
 * the types they carry.
 */
package com.yandex.passport.sloth.url;

import com.yandex.passport.common.ui.lang.UiLanguageProvider;
import com.yandex.passport.sloth.Navigator;
import com.yandex.passport.sloth.SlothEventHub;
import com.yandex.passport.sloth.data.SlothParams;
import com.yandex.passport.sloth.dependencies.AccountUrlProvider;
import com.yandex.passport.sloth.dependencies.UrlProvider;
import com.yandex.passport.sloth.dependencies.WebParamsProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AuthUrlFactory implements Factory {
    public final Provider<SlothParams> dataProvider;

    public final Provider<UrlProvider> environmentProvider;

    public final Provider<UiLanguageProvider> languageProvider;

    public final Provider<WebParamsProvider> webProvider;

    public final Provider<AccountUrlProvider> dependencyProvider;

    public final Provider<SlothEventHub> paramsProvider;

    public final Provider<Navigator> settingsProvider;

    /**
     * The constructor only stores the providers, so no dependency value is requested until get()
     * is called.
     */
    public AuthUrlFactory(Provider<SlothParams> data, Provider<UrlProvider> environment, Provider<UiLanguageProvider> language, Provider<WebParamsProvider> web, Provider<AccountUrlProvider> dependency, Provider<SlothEventHub> params, Provider<Navigator> settings) {
        this.dataProvider = data;
        this.environmentProvider = environment;
        this.languageProvider = language;
        this.webProvider = web;
        this.dependencyProvider = dependency;
        this.paramsProvider = params;
        this.settingsProvider = settings;
    }

    @Override
    public Object get() {
        // The seven values are fetched in constructor order and passed to UrlAnalytics by
        // position. When adding or reordering a dependency, match each argument by its type, not
        // its local name, because the names here do not follow the types.
        SlothParams data = this.dataProvider.get();
        UrlProvider data2 = this.environmentProvider.get();
        UiLanguageProvider peak = this.languageProvider.get();
        WebParamsProvider anno = this.webProvider.get();
        AccountUrlProvider anno2 = this.dependencyProvider.get();
        SlothEventHub flag = this.paramsProvider.get();
        Navigator data3 = this.settingsProvider.get();
        return new UrlAnalytics(data, data2, peak, anno, anno2, flag, data3);
    }
}
