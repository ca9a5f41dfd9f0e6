/*
 * Hands out a new JsCommandParser on every get() call and needs no inputs, so one shared factory
 * sits in InstanceHolder.
 */
package com.yandex.passport.sloth.command;

import dagger.internal.Factory;

public final class CommandProvider implements Factory {

    public static final class InstanceHolder {
        public static final CommandProvider INSTANCE = new CommandProvider();
    }

    @Override
    public Object get() {
        return new JsCommandParser();
    }
}
