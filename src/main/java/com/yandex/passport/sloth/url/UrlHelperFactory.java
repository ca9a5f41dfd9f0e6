/*
 * Dagger factory that builds a new UrlHandler on every get() from six providers: the SlothParams,
 * an AccountUrlProvider, a UrlChecker, a WebAmUrlHandler, a SlothErrorProcessor and an
 * EventReporter. UrlProviderFactory in this package is a factory that produces UrlChecker objects
 * of the kind consumed here.
 */
package com.yandex.passport.sloth.url;

import com.yandex.passport.sloth.EventReporter;
import com.yandex.passport.sloth.SlothErrorProcessor;
import com.yandex.passport.sloth.WebAmUrlHandler;
import com.yandex.passport.sloth.data.SlothParams;
import com.yandex.passport.sloth.dependencies.AccountUrlProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UrlHelperFactory implements Factory {
    public final Provider<SlothParams> dataProvider;

    public final Provider<AccountUrlProvider> dependencyProvider;

    public final Provider<UrlChecker> urlFactory;

    public final Provider<WebAmUrlHandler> webProvider;

    public final Provider<SlothErrorProcessor> paramsProvider;

    public final Provider<EventReporter> settingsProvider;

    public UrlHelperFactory(Provider<SlothParams> data, Provider<AccountUrlProvider> dependency, Provider<UrlChecker> url, Provider<WebAmUrlHandler> web, Provider<SlothErrorProcessor> params, Provider<EventReporter> settings) {
        this.dataProvider = data;
        this.dependencyProvider = dependency;
        this.urlFactory = url;
        this.webProvider = web;
        this.paramsProvider = params;
        this.settingsProvider = settings;
    }

    @Override
    public Object get() {
        // All six providers are queried on each call, in constructor order, and their results are
        // passed to UrlHandler by position. Reordering these lines only changes the order in which
        // the providers run, not which argument each value fills.
        SlothParams data = this.dataProvider.get();
        AccountUrlProvider dependency = this.dependencyProvider.get();
        UrlChecker url = this.urlFactory.get();
        WebAmUrlHandler web = this.webProvider.get();
        SlothErrorProcessor params = this.paramsProvider.get();
        EventReporter settings = this.settingsProvider.get();
        return new UrlHandler(data, dependency, url, web, params, settings);
    }
}
