/*
 * Saved-state ViewModel factory. It builds a BindCardViewModel from the payment API, the callbacks
 * holder, and the SavedStateHandle that the AndroidX base class creates for the owner, seeded from
 * the default bundle.
 */
package app.bind.verify;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

import app.payment.PaymentApi;
import app.payment.flow.PaymentCallbacksHolder;

import kotlin.jvm.internal.Intrinsics;

public final class BindCardViewModelFactory extends AbstractSavedStateViewModelFactory {
    public final PaymentApi paymentApi;
    public final PaymentCallbacksHolder paymentCallbacksHolder;

    public BindCardViewModelFactory(PaymentApi paymentApi, PaymentCallbacksHolder paymentCallbacksHolder, SavedStateRegistryOwner owner, Bundle bundle) {
        // The bundle may be null. It only supplies default entries for the handle when the
        // registry holds no saved state for this key.
        super(owner, bundle);
        Intrinsics.checkNotNullParameter(paymentApi, "paymentApi");
        Intrinsics.checkNotNullParameter(paymentCallbacksHolder, "paymentCallbacksHolder");
        Intrinsics.checkNotNullParameter(owner, "owner");
        this.paymentApi = paymentApi;
        this.paymentCallbacksHolder = paymentCallbacksHolder;
    }

    @Override 
    public <T extends ViewModel> T create(String str, Class<T> cls, SavedStateHandle handle) {
        Intrinsics.checkNotNullParameter(str, "key");
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        Intrinsics.checkNotNullParameter(handle, "handle");
        // modelClass is checked for null but not compared: a BindCardViewModel is always returned
        // and cast to T. Request only that class from this factory.
        return (T) new BindCardViewModel(this.paymentApi, this.paymentCallbacksHolder, handle);
    }
}
