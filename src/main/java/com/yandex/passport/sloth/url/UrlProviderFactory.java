/*
 * Dagger factory that combines a EulaUrlChecker and a RedirectChecker into a new UrlChecker on
 * each get(). DefaultUrlFactory in this package produces RedirectChecker instances of the kind
 * this factory consumes.
 */
package com.yandex.passport.sloth.url;

import com.yandex.passport.sloth.dependencies.EulaUrlChecker;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UrlProviderFactory implements Factory {
    public final Provider<EulaUrlChecker> dependenciesProvider;

    public final Provider<RedirectChecker> urlProvider;

    public UrlProviderFactory(Provider<EulaUrlChecker> dependencies, Provider<RedirectChecker> url) {
        this.dependenciesProvider = dependencies;
        this.urlProvider = url;
    }

    @Override
    public Object get() {
        EulaUrlChecker dependencies = this.dependenciesProvider.get();
        RedirectChecker url = this.urlProvider.get();
        return new UrlChecker(dependencies, url);
    }
}
