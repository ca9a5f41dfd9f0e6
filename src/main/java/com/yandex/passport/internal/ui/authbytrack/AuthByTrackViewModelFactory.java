/*
 * Supplies an AuthByTrackViewModel built around the authorize-by-track-id use case from the
 * dependency container's component.
 */
package com.yandex.passport.internal.ui.authbytrack;

import com.yandex.passport.internal.di.DependencyContainer;

import java.util.concurrent.Callable;

public final class AuthByTrackViewModelFactory implements Callable {
    /**
     * One shared stateless instance; every call() still builds a new view model.
     */
    public static final AuthByTrackViewModelFactory INSTANCE = new AuthByTrackViewModelFactory();

    @Override
    public final Object call() {
        return new AuthByTrackViewModel(DependencyContainer.getComponent().getAuthorizeByTrackIdUseCase());
    }
}
