/*
 * Builds a SyncHelper from the application context, a content authority string read from
 * resources, a fixed sync period and a clock. Each get() call reads the authority again and
 * creates a new helper, and the final constructor argument is always null.
 */
package com.yandex.passport.internal.di.module;

import android.content.Context;

import com.yandex.passport.R;
import com.yandex.passport.common.Clock;
import com.yandex.passport.internal.core.sync.SyncHelper;
import app.time.Duration;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import javax.inject.Provider;

public final class SyncAdapterFactory implements Factory {
   public final DiModuleBase appModule;
   public final Provider<Context> contextProvider;
   public final Provider<Clock> clockProvider;

   public SyncAdapterFactory(DiModuleBase appModule, Provider<Context> provider, Provider<Clock> provider2) {
      this.appModule = appModule;
      this.contextProvider = provider;
      this.clockProvider = provider2;
   }

   @Override
   public Object get() {
      DiModuleBase module = this.appModule;
      Context context = this.contextProvider.get();
      Clock clock = this.clockProvider.get();
      // The module is only checked for null; the helper is assembled from the context and the
      // clock alone.
      Objects.requireNonNull(module);
      Intrinsics.checkNotNullParameter(context, "applicationContext");
      Intrinsics.checkNotNullParameter(clock, "clock");
      // The authority is resolved through the provided context, so it follows whatever the app's
      // resources define for this string.
      String authority = context.getString(R.string.passport_sync_adapter_content_authority);
      Intrinsics.checkNotNullExpressionValue(authority, "applicationContext.getSt\u2026dapter_content_authority)");
      // Sync period passed to the sync helper
      long syncPeriod = Duration.Companion.ofIntParts(24, 0, 0, 0);
      return new SyncHelper(context, authority, syncPeriod, clock, null);
   }
}
