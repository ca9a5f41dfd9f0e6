package com.yandex.passport.sloth.command.performers;

import com.yandex.passport.sloth.EventReporter;

/**
 * ConditionsMetCommandPerformer takes only an EventReporter and no SlothEventHub, unlike most
 * performers here.
 */
public final class UiPerformerFactory implements n.b.d {
    public final p.a.a<EventReporter> sessionProvider;

    public UiPerformerFactory(p.a.a<EventReporter> sessionProvider) {
        this.sessionProvider = sessionProvider;
    }

    @Override
    public Object get() {
        return new ConditionsMetCommandPerformer(
                this.sessionProvider.get()
        );
    }
}
