package com.yandex.passport.internal.ui.authsdk;

import android.os.Bundle;

import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;

import java.util.concurrent.Callable;

/**
 * Factory that builds a new AuthSdkPresenter on each call, wired from the process-wide component.
 */
public final class ViewModelFactoryCallable implements Callable {
    public final PassportProcessGlobalComponent component;
    public final AuthSdkFragment fragment;
    public final AuthRequestData properties;
    public final Bundle bundle;

    public ViewModelFactoryCallable(PassportProcessGlobalComponent passportProcessGlobalComponent, AuthSdkFragment authSdkFragment, AuthRequestData authRequestData, Bundle bundle) {
        this.component = passportProcessGlobalComponent;
        this.fragment = authSdkFragment;
        this.properties = authRequestData;
        this.bundle = bundle;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        PassportProcessGlobalComponent passportProcessGlobalComponent = this.component;
        AuthSdkFragment authSdkFragment = this.fragment;
        AuthRequestData authRequestData = this.properties;
        Bundle bundle = this.bundle;
        // Arguments are positional and must follow the constructor's order. The bundle is passed
        // through unchanged.
        return new AuthSdkPresenter(passportProcessGlobalComponent.getEventReporter(), passportProcessGlobalComponent.getAccountsRetriever(), passportProcessGlobalComponent.getAccountsUpdater(), passportProcessGlobalComponent.getClientChooser(), authSdkFragment.requireActivity().getApplication(), authRequestData, passportProcessGlobalComponent.getPersonProfileHelper(), passportProcessGlobalComponent.getSuggestedLanguageUseCase(), bundle);
    }
}
