/*
 * Callable that builds a view model through the fragment's createViewModel, passing the component
 * read at call time, so the component has to be assigned before this runs.
 */
package com.yandex.passport.internal.ui.base;

import java.util.concurrent.Callable;

public final class ViewModelFactoryCallable implements Callable {

    public final BaseFragment fragment;

    public ViewModelFactoryCallable(BaseFragment baseFragment) {
        this.fragment = baseFragment;
    }

    public final Object call() {
        BaseFragment baseFragment = this.fragment;
        return baseFragment.createViewModel(baseFragment.component);
    }
}
