/*
 * Builds a DebugInformationDelegate around the DebugInfoUtil obtained from its provider, asking
 * the provider again on each request.
 */
package com.yandex.passport.internal.ui.sloth;

import com.yandex.passport.internal.util.DebugInfoUtil;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SlothUtilFactory implements Factory<DebugInformationDelegate> {
    public final Provider<DebugInfoUtil> utilProvider;

    public SlothUtilFactory(Provider<DebugInfoUtil> utilProvider) {
        this.utilProvider = utilProvider;
    }

    @Override // javax.inject.Provider
    public DebugInformationDelegate get() {
        // A new delegate is created per call; whether the DebugInfoUtil inside it is shared
        // depends on the provider.
        return new DebugInformationDelegate(this.utilProvider.get());
    }
}
