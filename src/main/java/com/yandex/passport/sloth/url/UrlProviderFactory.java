package com.yandex.passport.sloth.url;

import com.yandex.passport.sloth.dependencies.EulaUrlChecker;

import n.b.d;
import p.a.a;

public final class UrlProviderFactory implements d {
    public final a<EulaUrlChecker> dependenciesProvider;

    public final a<RedirectChecker> urlProvider;

    public UrlProviderFactory(a<EulaUrlChecker> dependencies, a<RedirectChecker> url) {
        this.dependenciesProvider = dependencies;
        this.urlProvider = url;
    }

    @Override
    public Object get() {
        EulaUrlChecker dependencies = this.dependenciesProvider.get();
        RedirectChecker url = this.urlProvider.get();
        // Builds a new UrlChecker on every call, passing the EulaUrlChecker first and the
        // RedirectChecker second.
        return new UrlChecker(dependencies, url);
    }
}
