/*
 * Supplies an AuthRouter built around a DomikViewModel taken from the injected provider.
 */
package com.yandex.passport.internal.ui.domik;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DomikViewModelFactory implements Factory {
    public final Provider<DomikViewModel> viewModelProvider;

    public DomikViewModelFactory(Provider<DomikViewModel> aVar) {
        this.viewModelProvider = aVar;
    }

    @Override
    public Object get() {
        // Each get() builds a new AuthRouter; whether the view model is shared depends on the
        // provider.
        DomikViewModel domikViewModel = this.viewModelProvider.get();
        return new AuthRouter(domikViewModel);
    }
}
