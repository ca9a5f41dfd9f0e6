/*
 * Holds the application context and a lazily built ServicesComponentImpl for one payment
 * environment. The first read of component runs the factory, which wraps the stored context and
 * the captured environment in an SdkContext, registers it with CoroutineUtils under
 * SdkContext.class, and then passes it to the component.
 */
package app.bootstrap;

import android.content.Context;

import app.bradenix.coroutines.CoroutineUtils;
import app.di.providers.SdkContext;
import payment.card.di.ServicesComponentImpl;
import payment.model.PaymentEnvironment;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SdkHolder {
  public final Context context;
  public final Lazy<ServicesComponentImpl> component;

  public SdkHolder(Context context, final PaymentEnvironment environment) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(environment, "environment");
    this.context = context;
    // The component is built on first access
    this.component = CoroutineUtils.lazy(new Function0<ServicesComponentImpl>() {
      @Override
      public ServicesComponentImpl invoke() {
        SdkContext sdkContext = new SdkContext(SdkHolder.this.context, environment);
        // Registration happens before the component is constructed, so whatever the component
        // resolves during construction can already see this SdkContext.
        CoroutineUtils.register(sdkContext, SdkContext.class);
        return new ServicesComponentImpl(sdkContext, null);
      }
    });
  }
  public static boolean initialized = false;
}
