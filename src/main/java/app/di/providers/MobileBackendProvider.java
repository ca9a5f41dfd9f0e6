/*
 * Pairs the payer from ComponentDependencies with the MobileBackendApi from its provider in a new
 * PayerHolder on each get() call.
 */
package app.di.providers;

import app.payment.flow.PayerHolder;
import app.payment.flow2.MobileBackendApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import payment.model.Payer;

public final class MobileBackendProvider implements Factory {
    public final ComponentDependencies dependencies;
    public final Provider<MobileBackendApi> mobileBackendApiProvider;

    public MobileBackendProvider(ComponentDependencies componentDependencies, Provider<MobileBackendApi> mobileBackendApiProvider) {
        this.dependencies = componentDependencies;
        this.mobileBackendApiProvider = mobileBackendApiProvider;
    }

    @Override
    public Object get() {
        MobileBackendApi mobileBackendApi = this.mobileBackendApiProvider.get();
        Payer payer = this.dependencies.payer;
        // Only the API is null-checked here; the payer is passed on without a check.
        Intrinsics.checkNotNullParameter(mobileBackendApi, "mobileBackendApi");
        return new PayerHolder(payer, mobileBackendApi);
    }
}
