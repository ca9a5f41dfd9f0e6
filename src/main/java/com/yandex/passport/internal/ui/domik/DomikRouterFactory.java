/*
 * Dagger factory for DomikRouter: it holds eight providers and, on each get(), asks every one of
 * them for a value and passes all eight to a new DomikRouter. Nothing is cached here, so each
 * get() builds a separate router; whether the injected values are shared between routers depends
 * on how the providers themselves are scoped.
 */
package com.yandex.passport.internal.ui.domik;

import android.content.Context;

import com.yandex.passport.internal.account.AccountList;
import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.AppContextHelper;
import com.yandex.passport.internal.flags.FlagResolverChain;
import com.yandex.passport.internal.properties.LoginProperties;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DomikRouterFactory implements Factory<DomikRouter> {
    /**
     * Supplies the AppContextHelper, the last argument given to DomikRouter.
     */
    private final Provider<AppContextHelper> passportComponentProvider;
    private final Provider<EventReporter2> analyticsProvider;
    private final Provider<AccountList> accountManagerProvider;
    private final Provider<Context> contextProvider;
    private final Provider<DomikViewModel> dataSourceProvider;
    private final Provider<FlagResolverChain> flagRepositoryProvider;
    private final Provider<LoginProperties> propertiesProvider;
    private final Provider<DomikStatefulReporter> reporterProvider;

    /**
     * Parameters arrive in DomikRouter's argument order, which differs from the field declaration
     * order; the constructor only stores them and calls no provider.
     */
    public DomikRouterFactory(Provider<Context> contextProvider,
                              Provider<DomikViewModel> dataSourceProvider,
                              Provider<FlagResolverChain> flagRepositoryProvider,
                              Provider<LoginProperties> propertiesProvider,
                              Provider<DomikStatefulReporter> reporterProvider,
                              Provider<AccountList> accountManagerProvider,
                              Provider<EventReporter2> analyticsProvider,
                              Provider<AppContextHelper> passportComponentProvider) {
        this.contextProvider = contextProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.flagRepositoryProvider = flagRepositoryProvider;
        this.propertiesProvider = propertiesProvider;
        this.reporterProvider = reporterProvider;
        this.accountManagerProvider = accountManagerProvider;
        this.analyticsProvider = analyticsProvider;
        this.passportComponentProvider = passportComponentProvider;
    }

    public DomikRouter get() {
        // Providers are read in the order the constructor lists them: context, view model, flag
        // chain, login properties, stateful reporter, account list, event reporter, then app
        // context helper.
        return new DomikRouter(this.contextProvider.get(), this.dataSourceProvider.get(), this.flagRepositoryProvider.get(), this.propertiesProvider.get(), this.reporterProvider.get(), this.accountManagerProvider.get(), this.analyticsProvider.get(), this.passportComponentProvider.get());
    }
}
