/*
 * Builds a GooglePayBinder from four inputs: the payer and merchant in ComponentDependencies, each
 * mapped through PaymentMappersKt; the DiehardBackendApi from its provider; and the region id from
 * the preference store.
 */
package app.di.providers;

import app.payment.mapping.PaymentMappersKt;
import app.payment.flow2.DiehardBackendApi;
import app.payment.flow2.GooglePayBinder;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class BackendApiProvider implements Factory {
    public final Provider<DiehardBackendApi> backendApiProvider;
    public final ComponentDependencies dependencies;

    public BackendApiProvider(ComponentDependencies componentDependencies, Provider<DiehardBackendApi> backendApiProvider) {
        this.dependencies = componentDependencies;
        this.backendApiProvider = backendApiProvider;
    }

    @Override
    public Object get() {
        DiehardBackendApi diehardBackendApi = this.backendApiProvider.get();
        // getClass() dereferences dependencies, so a null reference throws NullPointerException
        // before anything is built.
        this.dependencies.getClass();
        Intrinsics.checkNotNullParameter(diehardBackendApi, "diehardBackendApi");
        // Payer and merchant are converted on every call, so each get() returns a new binder with
        // freshly mapped info.
        return new GooglePayBinder(PaymentMappersKt.toPayerInfo(this.dependencies.payer), PaymentMappersKt.toMerchantInfo(this.dependencies.merchant), diehardBackendApi, this.dependencies.config.getRegionId());
    }
}
