package com.yandex.passport.internal.ui.domik;

public final class DomikViewModelFactory implements n.b.d {
    public final p.a.a<DomikViewModel> viewModelProvider;

    public DomikViewModelFactory(p.a.a<DomikViewModel> aVar) {
        this.viewModelProvider = aVar;
    }

    /**
     * Each get builds a new AuthRouter around the view model from the provider.
     */
    @Override
    public Object get() {
        DomikViewModel domikViewModel = this.viewModelProvider.get();
        return new AuthRouter(domikViewModel);
    }
}
