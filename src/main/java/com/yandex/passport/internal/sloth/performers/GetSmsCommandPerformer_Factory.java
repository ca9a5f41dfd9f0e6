/*
 * Hands GetSmsCommandPerformer instances to the injection graph. Each one is built from an Android
 * context, the SMS retriever helper, a stateful reporter and the coroutine scopes. All four
 * providers are read on each get(), in constructor order, so every performer gets the values those
 * providers hold at that moment.
 */
package com.yandex.passport.internal.sloth.performers;

import android.content.Context;
import com.yandex.passport.common.coroutine.CoroutineScopes;
import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.internal.smsretriever.SmsRetrieverHelper;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new GetSmsCommandPerformer from what its providers hold at that moment.
 */
public final class GetSmsCommandPerformer_Factory implements Factory {
  /**
   * Supplies the Android Context, the performer's first constructor argument.
   */
  public final Provider<Context> contextProvider;
  /**
   * Supplies the SmsRetrieverHelper passed second.
   */
  public final Provider<SmsRetrieverHelper> smsRetrieverHelperProvider;
  public final Provider<DomikStatefulReporter> reporterProvider;
  /**
   * Supplies the CoroutineScopes passed last.
   */
  public final Provider<CoroutineScopes> coroutineScopesProvider;

  public GetSmsCommandPerformer_Factory(Provider<Context> contextProvider, Provider<SmsRetrieverHelper> smsRetrieverHelperProvider, Provider<DomikStatefulReporter> reporterProvider, Provider<CoroutineScopes> coroutineScopesProvider) {
    this.contextProvider = contextProvider;
    this.smsRetrieverHelperProvider = smsRetrieverHelperProvider;
    this.reporterProvider = reporterProvider;
    this.coroutineScopesProvider = coroutineScopesProvider;
  }

  @Override
  public Object get() {
    // Four distinct types are passed positionally, so any reordering fails to compile. The result
    // is typed Object because the raw Factory type is implemented.
    return new GetSmsCommandPerformer(contextProvider.get(), smsRetrieverHelperProvider.get(), reporterProvider.get(), coroutineScopesProvider.get());
  }
}
