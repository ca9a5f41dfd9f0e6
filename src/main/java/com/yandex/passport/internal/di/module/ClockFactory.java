/*
 * Creates a new Clock on every get() call and needs nothing but a non-null module.
 */
package com.yandex.passport.internal.di.module;

import com.yandex.passport.common.Clock;

import java.util.Objects;

import dagger.internal.Factory;

public final class ClockFactory implements Factory
{
    public final DiModuleBase module;
    
    public ClockFactory(final DiModuleBase module) {
        this.module = module;
    }
    
    @Override
    public Object get() {
        final DiModuleBase module = this.module;
        // Throws a NullPointerException if the factory was built with a null module.
        Objects.requireNonNull(module);
        return new Clock();
    }
}
