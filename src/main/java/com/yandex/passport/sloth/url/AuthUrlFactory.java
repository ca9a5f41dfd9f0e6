package com.yandex.passport.sloth.url;

import com.yandex.passport.common.ui.lang.UiLanguageProvider;
import com.yandex.passport.sloth.Navigator;
import com.yandex.passport.sloth.SlothEventHub;
import com.yandex.passport.sloth.data.SlothParams;
import com.yandex.passport.sloth.dependencies.AccountUrlProvider;
import com.yandex.passport.sloth.dependencies.UrlProvider;
import com.yandex.passport.sloth.dependencies.WebParamsProvider;

import n.b.d;
import p.a.a;

public final class AuthUrlFactory implements d {
    public final a<SlothParams> dataProvider;

    public final a<UrlProvider> environmentProvider;

    public final a<UiLanguageProvider> languageProvider;

    public final a<WebParamsProvider> webProvider;

    public final a<AccountUrlProvider> dependencyProvider;

    public final a<SlothEventHub> paramsProvider;

    public final a<Navigator> settingsProvider;

    public AuthUrlFactory(a<SlothParams> data, a<UrlProvider> environment, a<UiLanguageProvider> language, a<WebParamsProvider> web, a<AccountUrlProvider> dependency, a<SlothEventHub> params, a<Navigator> settings) {
        this.dataProvider = data;
        this.environmentProvider = environment;
        this.languageProvider = language;
        this.webProvider = web;
        this.dependencyProvider = dependency;
        this.paramsProvider = params;
        this.settingsProvider = settings;
    }

    /**
     * All seven values are fetched on every call, and each call returns a new UrlAnalytics.
     */
    @Override
    public Object get() {
        // The field and local names do not describe the types they hold, so go by the declared
        // types. For example, paramsProvider yields a SlothEventHub and settingsProvider a
        // Navigator.
        SlothParams data = this.dataProvider.get();
        UrlProvider data2 = this.environmentProvider.get();
        UiLanguageProvider peak = this.languageProvider.get();
        WebParamsProvider anno = this.webProvider.get();
        AccountUrlProvider anno2 = this.dependencyProvider.get();
        SlothEventHub flag = this.paramsProvider.get();
        Navigator data3 = this.settingsProvider.get();
        // Arguments are passed by position, in constructor parameter order.
        return new UrlAnalytics(data, data2, peak, anno, anno2, flag, data3);
    }
}
