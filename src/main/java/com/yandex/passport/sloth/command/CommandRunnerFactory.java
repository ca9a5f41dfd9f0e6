/*
 * Assembles a new JsCommandInterpreter on each get() call from a JsCommandParser, a
 * PerformerRegistry and an EventReporter. Each of these is fetched from its provider only at that
 * moment, never at construction.
 */
package com.yandex.passport.sloth.command;

import com.yandex.passport.sloth.EventReporter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CommandRunnerFactory implements Factory {
    public final Provider<EventReporter> sessionProvider;
    public final Provider<PerformerRegistry> performerRegistryProvider;
    public final Provider<JsCommandParser> parserProvider;

    /**
     * The parameter order (parser, registry, reporter) matches the interpreter's argument order in
     * get(), not the field declaration order.
     */
    public CommandRunnerFactory(Provider<JsCommandParser> parserProvider, Provider<PerformerRegistry> performerRegistryProvider, Provider<EventReporter> sessionProvider) {
        this.parserProvider = parserProvider;
        this.performerRegistryProvider = performerRegistryProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public Object get() {
        return new JsCommandInterpreter(
                this.parserProvider.get(),
                this.performerRegistryProvider.get(),
                this.sessionProvider.get()
        );
    }
}
