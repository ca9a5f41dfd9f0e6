/*
 * Builds the AuthSdkPresenter for the permissions fragment from the process-wide dependency
 * component, the auth request data and a Bundle. All inputs are captured in the constructor, but
 * the application is looked up from the fragment only inside call. The fragment must therefore be
 * attached to an activity by the time the factory runs.
 */
package com.yandex.passport.internal.ui.authsdk;

import android.os.Bundle;

import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;

import java.util.concurrent.Callable;

public final class ViewModelFactoryCallable implements Callable {
    public final PassportProcessGlobalComponent component;
    public final PermissionsFragment fragment;
    public final AuthRequestData properties;
    public final Bundle bundle;

    public ViewModelFactoryCallable(PassportProcessGlobalComponent passportProcessGlobalComponent, PermissionsFragment permissionsFragment, AuthRequestData authRequestData, Bundle bundle) {
        this.component = passportProcessGlobalComponent;
        this.fragment = permissionsFragment;
        this.properties = authRequestData;
        this.bundle = bundle;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        PassportProcessGlobalComponent passportProcessGlobalComponent = this.component;
        PermissionsFragment permissionsFragment = this.fragment;
        AuthRequestData authRequestData = this.properties;
        Bundle bundle = this.bundle;
        // requireActivity throws IllegalStateException when the fragment is not attached. Every
        // call builds a new presenter, and nothing is cached here.
        return new AuthSdkPresenter(passportProcessGlobalComponent.getEventReporter(), passportProcessGlobalComponent.getAccountsRetriever(), passportProcessGlobalComponent.getAccountsUpdater(), passportProcessGlobalComponent.getClientChooser(), permissionsFragment.requireActivity().getApplication(), authRequestData, passportProcessGlobalComponent.getPersonProfileHelper(), passportProcessGlobalComponent.getSuggestedLanguageUseCase(), bundle);
    }
}
