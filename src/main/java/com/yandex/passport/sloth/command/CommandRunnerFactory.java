package com.yandex.passport.sloth.command;

import com.yandex.passport.sloth.EventReporter;

/**
 * Builds a JsCommandInterpreter on every get(); parser, performer registry and reporter are
 * fetched from their fields at that moment, not at construction.
 */
public final class CommandRunnerFactory implements n.b.d {
    public final p.a.a<EventReporter> sessionProvider;
    public final p.a.a<PerformerRegistry> performerRegistryProvider;
    public final p.a.a<JsCommandParser> parserProvider;

    /**
     * Parameter order (parser, registry, reporter) differs from the field declaration order.
     */
    public CommandRunnerFactory(p.a.a<JsCommandParser> parserProvider, p.a.a<PerformerRegistry> performerRegistryProvider, p.a.a<EventReporter> sessionProvider) {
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
