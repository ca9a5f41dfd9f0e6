/*
 * Returns a new ConstantResultCommandPerformer on every get() call. It needs no inputs, so the
 * single INSTANCE in InstanceHolder can serve all callers.
 */
package com.yandex.passport.sloth.command.performers;

import dagger.internal.Factory;

public final class DefaultPerformerFactory implements Factory {

    public static final class InstanceHolder {
        public static final DefaultPerformerFactory INSTANCE = new DefaultPerformerFactory();
    }


    @Override
    public Object get() {
        return new ConstantResultCommandPerformer();
    }
}
