/*
 * Builds an HttpRequestUseCase from a coroutine dispatcher set and an OkHttp-based use case. Each
 * get() call pulls both dependencies from their providers and null-checks them together with the
 * held module. It then wraps the two in a new use case instance.
 */
package com.yandex.passport.internal.di.module;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.BaseOkHttpUseCase;
import com.yandex.passport.common.network.HttpRequestUseCase;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import javax.inject.Provider;

public final class BaseNetworkUseCaseFactory implements Factory {
   public final ModuleUtils module;
   public final Provider<CoroutineDispatchers> coroutineDispatchersProvider;
   public final Provider<BaseOkHttpUseCase> baseOkHttpUseCaseProvider;

   public BaseNetworkUseCaseFactory(ModuleUtils module, Provider<CoroutineDispatchers> provider, Provider<BaseOkHttpUseCase> provider2) {
      this.module = module;
      this.coroutineDispatchersProvider = provider;
      this.baseOkHttpUseCaseProvider = provider2;
   }

   @Override
   public Object get() {
      ModuleUtils networkModule = this.module;
      CoroutineDispatchers coroutineDispatchers = this.coroutineDispatchersProvider.get();
      BaseOkHttpUseCase baseOkHttpUseCase = this.baseOkHttpUseCaseProvider.get();
      // The module takes no part in building the result and is only checked for null. A null
      // module therefore makes every get() fail, even when both providers succeed.
      Objects.requireNonNull(networkModule);
      Intrinsics.checkNotNullParameter(coroutineDispatchers, "coroutineDispatchers");
      Intrinsics.checkNotNullParameter(baseOkHttpUseCase, "baseOkHttpUseCase");
      return new HttpRequestUseCase(coroutineDispatchers, baseOkHttpUseCase);
   }
}
