package com.yandex.passport.sloth.url;

import com.yandex.passport.sloth.EventReporter;
import com.yandex.passport.sloth.SlothErrorProcessor;
import com.yandex.passport.sloth.WebAmUrlHandler;
import com.yandex.passport.sloth.data.SlothParams;
import com.yandex.passport.sloth.dependencies.AccountUrlProvider;

import n.b.d;
import p.a.a;

public final class UrlHelperFactory implements d {
    public final a<SlothParams> dataProvider;

    public final a<AccountUrlProvider> dependencyProvider;

    public final a<UrlChecker> urlFactory;

    public final a<WebAmUrlHandler> webProvider;

    public final a<SlothErrorProcessor> paramsProvider;

    public final a<EventReporter> settingsProvider;

    public UrlHelperFactory(a<SlothParams> data, a<AccountUrlProvider> dependency, a<UrlChecker> url, a<WebAmUrlHandler> web, a<SlothErrorProcessor> params, a<EventReporter> settings) {
        this.dataProvider = data;
        this.dependencyProvider = dependency;
        this.urlFactory = url;
        this.webProvider = web;
        this.paramsProvider = params;
        this.settingsProvider = settings;
    }

    /**
     * Fetches all six values on every call, so each call builds a new UrlHandler. The names do not
     * match the types, so go by the types. urlFactory yields a UrlChecker and paramsProvider a
     * SlothErrorProcessor.
     */
    @Override
    public Object get() {
        SlothParams data = this.dataProvider.get();
        AccountUrlProvider dependency = this.dependencyProvider.get();
        UrlChecker url = this.urlFactory.get();
        WebAmUrlHandler web = this.webProvider.get();
        SlothErrorProcessor params = this.paramsProvider.get();
        EventReporter settings = this.settingsProvider.get();
        return new UrlHandler(data, dependency, url, web, params, settings);
    }
}
