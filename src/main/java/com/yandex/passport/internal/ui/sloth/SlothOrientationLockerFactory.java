/*
 * A Dagger factory: each get() call builds a new OrientationLocker around the OrientationLock that
 * the injected provider returns at that moment.
 */
package com.yandex.passport.internal.ui.sloth;

import com.yandex.passport.internal.ui.OrientationLock;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SlothOrientationLockerFactory implements Factory<OrientationLocker> {
    public final Provider<OrientationLock> orientationLockProvider;

    public SlothOrientationLockerFactory(Provider<OrientationLock> orientationLockProvider) {
        this.orientationLockProvider = orientationLockProvider;
    }

    @Override // javax.inject.Provider
    public OrientationLocker get() {
        // The provider is read only here, not in the constructor, so the provider's own scoping
        // decides whether lockers share one lock.
        return new OrientationLocker(this.orientationLockProvider.get());
    }
}
